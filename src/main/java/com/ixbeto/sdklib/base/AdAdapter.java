/*
 * Base for one ad type's adapter. Subclasses load, show and destroy the ad and call the protected
 * callbacks, which forward to IxbetoAdHelper's static listener with this adapter's type.
 * onAdLoaded also ends the loading state and carries out a show that was waiting for the load.
 */
package com.ixbeto.sdklib.base;

import android.app.Activity;

/**
 * One ad type of an ad channel. Its results reach the game through IxbetoAdHelper's listener.
 */
public abstract class AdAdapter {

    protected AdType adType;

    protected Activity activity;

    /**
     * Set by a show that found nothing loaded, so the next successful load shows the ad.
     */
    protected boolean showAfterLoad = false;

    /**
     * Set while a load is in flight, so a show in that time waits for it instead of starting a
     * second request.
     */
    protected boolean isLoading = false;

    public AdAdapter(AdType adType, Activity activity) {
        this.adType = adType;
        this.activity = activity;
    }

    public abstract void loadAd();

    public abstract boolean isReady();

    public abstract void showAd();

    public abstract void destroyAd();

    protected void onAdLoaded(boolean success) {
        // Cleared first, so it is already false when the listener hears the result and when a
        // waiting show runs. A failed load leaves showAfterLoad set, so the next successful load
        // still shows the ad.
        isLoading = false;
        if(IxbetoAdHelper.adListener != null) IxbetoAdHelper.adListener.onAdLoaded(adType, success);
        if(success && showAfterLoad) {
            showAfterLoad = false;
            showAd();
        }
    }

    protected void onAdShow() {
        if(IxbetoAdHelper.adListener != null) IxbetoAdHelper.adListener.onAdShow(adType);
    }

    protected void onAdClosed(boolean rewarded) {
        if(IxbetoAdHelper.adListener != null) IxbetoAdHelper.adListener.onAdClosed(adType, rewarded);
    }
}
