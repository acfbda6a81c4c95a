package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which is not served here; no ad network is
 * reachable, so no ad ever comes.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
