// Stand-in for the Audience Network ad service, which isn't served here: an ad that loads.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
