/*
 * Loads a Vivo splash ad and shows it by adding its view straight to the activity's content frame.
 * The stored view is the ready state. onAdReady replaces any earlier view with the new one, and
 * showAd attaches it once and reports onAdShow itself. Skip, time-over and destroyAd all go
 * through removeSplashAdView, which detaches the view and reports the close. A show asked for
 * before the view exists sets showAfterLoad and starts a load.
 */
package com.ixbeto.sdklib.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ixbeto.sdklib.base.AdAdapter;
import com.ixbeto.sdklib.base.AdType;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class VivoSplashAd extends AdAdapter {

    private final static String TAG = "ixbeto";

    private View splashAdView = null;

    private UnifiedVivoSplashAd vivoSplashAd;

    private AdParams adParams;

    public VivoSplashAd(Activity activity, String posId) {
        super(AdType.Splash, activity);
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setFetchTimeout(3000);
        builder.setSplashOrientation(1);
        // The fetch timeout and splash orientation set above travel with every load request made
        // with these params.
        adParams = builder.build();
    }

    @Override
    public boolean isReady() {
        return splashAdView != null;
    }

    @Override
    public void loadAd() {
        if(isReady() || isLoading) return ;
        isLoading = true;
        // Unlike the other adapters, this SDK constructor takes the listener before the params.
        vivoSplashAd = new UnifiedVivoSplashAd(activity, splashAdListener, adParams);
        vivoSplashAd.loadAd();
    }

    @Override
    public void showAd() {
        if(isReady()) {
            // A view that is already attached is showing, so it is not added again.
            if(splashAdView.getParent() != null) return;
            ViewGroup rootView = activity.findViewById(android.R.id.content);
            rootView.addView(splashAdView);
            // onAdShow is reported here when the view is attached. The SDK's own onAdShow callback
            // below only logs.
            onAdShow();
        } else {
            showAfterLoad = true;
            loadAd();
        }
    }

    @Override
    public void destroyAd() {
        removeSplashAdView();
    }

    /**
     * Only a view that is present is removed, from its parent if it was shown. So onAdClosed fires
     * once per view, even if skip, timeout and destroy all arrive.
     */
    private void removeSplashAdView() {
        if(splashAdView != null) {
            if(splashAdView.getParent() != null) ((ViewGroup)splashAdView.getParent()).removeView(splashAdView);
            splashAdView = null;

            onAdClosed(true);
        }
    }

    UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener(){

        @Override
        public void onAdShow() {
            Log.d(TAG, "VivoSplashAd.onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "VivoSplashAd.onAdFailed " + vivoAdError.toString());
            // A failure stores no view, so isReady stays false.
            onAdLoaded(false);
        }

        @Override
        public void onAdReady(View adView) {
            Log.d(TAG, "VivoSplashAd.onAdReady");
            // Any earlier view is removed and its close reported before the new one is stored, so
            // at most one splash view is held at a time.
            removeSplashAdView();
            splashAdView = adView;
            onAdLoaded(true);
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "VivoSplashAd.onAdClick");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "VivoSplashAd.onAdSkip");
            // Skipping and running out of time both remove the view and report the close through
            // the same path.
            removeSplashAdView();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "VivoSplashAd.onAdTimeOver");
            removeSplashAdView();
        }
    };
}
