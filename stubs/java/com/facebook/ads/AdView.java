// Stand-in for the Audience Network ad service: a banner view that shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * loadAd does nothing here, while the real banner requests an ad.
 */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void destroy() {
    }
}
