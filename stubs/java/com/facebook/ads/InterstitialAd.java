// Stand-in for the Audience Network ad service: an interstitial that loads at once and, shown,
// is closed straight away, as when the person closes the ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Reports the load to the listener set when it completes, on the main looper. */
    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    /** A load still on its way is then reported to no one. */
    @Override
    public void destroy() {
        listener = null;
    }

    /**
     * Reports display and dismissal at once; real ads await closing.
     */
    public void show() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
