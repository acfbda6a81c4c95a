package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which is not served here; no ad network is reachable, so no ad
 * ever comes.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
