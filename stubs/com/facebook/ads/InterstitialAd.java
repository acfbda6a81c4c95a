package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK, which is not served here; no ad network is
 * reachable, so no ad ever comes.
 */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * No ad comes, and the app sets no listener to be told so.
     */
    public void loadAd() {
    }
}
