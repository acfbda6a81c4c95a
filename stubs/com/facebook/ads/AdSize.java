package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which is not served here; no ad network is
 * reachable, so no ad ever comes.
 */
public enum AdSize {
    BANNER_HEIGHT_50
}
