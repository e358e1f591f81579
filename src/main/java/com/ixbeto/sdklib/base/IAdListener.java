/*
 * Its callbacks come from AdAdapter, which reports a load result before any show that the load
 * triggers.
 */
package com.ixbeto.sdklib.base;

/**
 * Receives every adapter's results with its ad type. The game sets it through IxbetoAdHelper.
 */
public interface IAdListener {
    public void onAdLoaded(AdType adType, boolean success);
    public void onAdShow(AdType adType);
    public void onAdClosed(AdType adType, boolean rewarded);
}
