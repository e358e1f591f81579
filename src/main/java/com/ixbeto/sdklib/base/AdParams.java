/*
 * Plain holder of the ad ids, with one check per ad type that its id is present.
 */
package com.ixbeto.sdklib.base;

/**
 * Ids filled in by the game. An ad type whose id is null or empty gets no adapter.
 */
public class AdParams {
    public String mediaId;
    public String splashId;
    public String bannerId;
    public String videoId;
    public String interstitialVideoId;
    public String interstitialId;
    public String navtiveId;

    public boolean hasSplash() {
        return isSet(splashId);
    }

    public boolean hasBanner() {
        return isSet(bannerId);
    }

    public boolean hasVideo() {
        return isSet(videoId);
    }

    // Either position is enough; the adapter falls back from video to image.
    public boolean hasInterstitial() {
        return isSet(interstitialVideoId) || isSet(interstitialId);
    }

    public boolean hasNative() {
        return isSet(navtiveId);
    }

    private static boolean isSet(String id) {
        // Only null and "" count as missing. A blank id such as "  " counts as set, and AdsTest
        // shows that a native id of "  " gets an adapter whose load fails.
        return id != null && !id.isEmpty();
    }
}
