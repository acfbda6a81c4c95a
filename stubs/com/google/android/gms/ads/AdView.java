package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads, which is not served here; no ad network is reachable, so no ad
 * ever comes.
 */
public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports at once that no ad came (3: no fill).
     */
    public void loadAd(AdRequest adRequest) {
        adListener.onAdFailedToLoad(3);
    }
}
