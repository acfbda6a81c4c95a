package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the Facebook Audience Network SDK, which is not served here; no ad network is
 * reachable, so no ad ever comes.
 */
public class AdView extends LinearLayout implements Ad {

    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports at once that no ad came.
     */
    public void loadAd() {
        adListener.onError(this, new AdError());
    }

    public void destroy() {
    }
}
