/*
 * Loads a Vivo banner and shows it in a full-screen vertical LinearLayout, laid over the
 * activity's content, that pins the banner to the bottom. The loaded banner view is the ready
 * state. onAdReady stores it, showAd places it in the container and creates the container on first
 * use, and destroyAd removes the container, drops the view and destroys the SDK banner. A show
 * asked for before the view exists sets showAfterLoad and starts a load instead. Failure and close
 * both go through destroyAd, so the next show starts over.
 */
package com.ixbeto.sdklib.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixbeto.sdklib.base.AdAdapter;
import com.ixbeto.sdklib.base.AdType;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoBannerAd extends AdAdapter {
    private static final String TAG = "ixbeto";

    private UnifiedVivoBannerAd vivoBannerAd;

    private View bannerAdView = null;

    private ViewGroup container;

    private AdParams adParams;

    public VivoBannerAd(Activity activity, String posId) {
        super(AdType.Banner, activity);

        AdParams.Builder builder = new AdParams.Builder(posId);
        // The SDK is asked to refresh the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    @Override
    public void loadAd() {
        // A loaded view is kept until destroyAd, so loading again while ready or loading starts no
        // new request.
        if(isReady() || isLoading) return ;
        isLoading = true;
        // A new SDK banner object is created for each load, and bannerAdListener below receives
        // its view or its error.
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    @Override
    public boolean isReady() {
        return (bannerAdView != null);
    }

    @Override
    public void showAd() {
        if(!isReady()) {
            // The request to show is recorded in showAfterLoad before the load starts. Nothing is
            // shown yet.
            showAfterLoad = true;
            loadAd();
            return;
        }

        if(container == null) {
            container = createContainer();
        }

        // Old children are removed first so the container never holds two banner views.
        container.removeAllViews();
        container.addView(bannerAdView);
    }

    /**
     * Clearing the view and the loading flag lets the next show load a new banner.
     */
    @Override
    public void destroyAd() {
        // Failure also reaches this method, and clearing isLoading here lets a later loadAd start
        // a new request.
        isLoading = false;
        if(container != null) {
            ((ViewGroup)container.getParent()).removeView(container);
            container = null;
        }
        if(bannerAdView != null) {
            bannerAdView = null;
        }

        if(vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }

    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener(){

        @Override
        public void onAdShow() {
            Log.d(TAG, "VivoBannerAd.onAdShow");
            VivoBannerAd.this.onAdShow();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "VivoBannerAd.onAdFailed: " + vivoAdError.toString());
            onAdLoaded(false);
            // A failure first reports the failed load, then tears down any container and the SDK
            // banner.
            destroyAd();
        }

        @Override
        public void onAdReady(View adView) {
            Log.d(TAG, "VivoBannerAd.onAdReady");
            bannerAdView = adView;
            onAdLoaded(true);
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "VivoBannerAd.onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "VivoBannerAd.onAdClose");
            // Closing destroys the banner first and reports onAdClosed afterwards.
            destroyAd();
            onAdClosed(true);
        }
    };

    private LinearLayout createContainer() {
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        // Gravity.BOTTOM on a match-parent container puts the banner at the bottom edge of the
        // content area.
        container.setGravity(Gravity.BOTTOM);
        container.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // android.R.id.content is the activity's content frame, so the container is added on top
        // of the app's own views.
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        rootView.addView(container);

        return container;
    }
}
