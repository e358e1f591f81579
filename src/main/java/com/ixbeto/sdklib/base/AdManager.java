/*
 * Base for the ad channel. It holds the activity and the ids, lets a subclass report
 * initialisation to one optional listener, and keeps at most one adapter per ad type in an EnumMap
 * that IxbetoAdHelper looks up when showing.
 */
package com.ixbeto.sdklib.base;

import android.app.Activity;

import java.util.EnumMap;
import java.util.Map;

/**
 * Ad channel. Subclasses initialise their SDK, report the result and register one adapter for
 * each ad type.
 */
public abstract class AdManager {

    protected Activity activity;

    protected AdParams adParams;

    private IAdManagerListener listener;

    private Map<AdType, AdAdapter> adAdapters = new EnumMap<>(AdType.class);

    public AdManager(Activity activity, AdParams adParams) {
        this.activity = activity;
        this.adParams = adParams;
    }

    public void setListener(IAdManagerListener listener) {
        this.listener = listener;
    }

    protected void onInitialized(boolean success) {
        if(listener != null) listener.onInitialized(success);
    }

    protected void addAdAdapter(AdAdapter adAdapter) {
        // A second adapter for the same type replaces the first.
        adAdapters.put(adAdapter.adType, adAdapter);
    }

    public AdAdapter getAdAdapter(AdType adType) {
        // Null for a type that no adapter was added for.
        return adAdapters.get(adType);
    }
}
