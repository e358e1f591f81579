/*
 * Static entry point holding the current ad manager and the game's listener; adapters in this
 * package read adListener directly.
 */
package com.ixbeto.sdklib.base;

import android.util.Log;

/**
 * The game's entry for ads: shows an ad type through the initialised manager.
 */
public class IxbetoAdHelper {
    private static final String TAG = "ixbeto";

    private static AdManager adManager = null;

    static IAdListener adListener = null;

    public static void initAdManager(AdManager manager) {
        adManager = manager;
    }

    public static void setAdListener(IAdListener listener) {
        adListener = listener;
    }

    public static void showAd(AdType adType) {
        // A missing manager and an unregistered type both end in the log line with no call, so
        // showing never throws here.
        AdAdapter adAdapter = (adManager == null) ? null : adManager.getAdAdapter(adType);
        if(adAdapter == null) {
            Log.d(TAG, "IxbetoAdHelper.showAd: no " + adType + " ad");
            return;
        }
        adAdapter.showAd();
    }
}
