// Stand-in for the Audience Network ad service: why an ad failed. The stand-in never fails.
package com.facebook.ads;

public class AdError {
}
