/*
 * Loads and shows a Vivo interstitial from either a video position or an image position. loadAd
 * prefers the video position when one was given and records the kind it requested in materialType.
 * If the video load fails and an image position exists, the failure handler loads the image ad
 * instead, and only a failure with no fallback left is reported. The isReady flag is set by
 * onAdReady and cleared on show or failure, so each loaded ad is shown at most once. showAd reads
 * materialType to choose showVideoAd or showAd.
 */
package com.ixbeto.sdklib.vivo;

import android.app.Activity;
import android.util.Log;

import com.ixbeto.sdklib.base.AdAdapter;
import com.ixbeto.sdklib.base.AdType;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class VivoInterstitialAd extends AdAdapter {

    private static final String TAG = "ixbeto";

    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private boolean isReady = false;
    /**
     * 0 means the last request was for a video ad and 1 means an image ad. loadAd(AdParams) sets
     * it, and showAd and onAdFailed read it.
     */
    private int materialType = 0;
    private AdParams videoAdParams;
    private AdParams imageAdParams;

    public VivoInterstitialAd(Activity activity, String videoPosId, String imagePosId) {
        super(AdType.Interstitial, activity);

        // A null or empty id leaves the matching params field null, which marks that position as
        // not configured.
        if(videoPosId != null && !videoPosId.isEmpty()) {
            videoAdParams = new AdParams.Builder(videoPosId).build();
        }

        if(imagePosId != null && !imagePosId.isEmpty()) {
            imageAdParams = new AdParams.Builder(imagePosId).build();
        }
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    @Override
    public void loadAd() {
        if(isReady || isLoading) return ;
        isLoading = true;
        if(videoAdParams != null) {
            loadAd(videoAdParams);
        } else {
            // The image position is used only when no video id was given.
            loadAd(imageAdParams);
        }
    }

    /**
     * Each call builds a new SDK interstitial, so the fallback load replaces the object from the
     * failed video attempt.
     */
    void loadAd(AdParams adParams) {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, interstitialAdListener);
        vivoInterstitialAd.setMediaListener(mediaListener);

        // This is a reference comparison: only the exact videoAdParams object takes the video
        // path, and any other params are loaded as an image ad.
        if(adParams == videoAdParams) {
            materialType = 0;
            vivoInterstitialAd.loadVideoAd();

        } else {
            materialType = 1;
            vivoInterstitialAd.loadAd();
        }
    }

    @Override
    public void showAd() {
        if(!isReady) {
            showAfterLoad = true;
            loadAd();
        } else{
            // isReady is cleared before showing, so the next showAd goes down the load path
            // instead of showing this ad again.
            isReady = false;
            if(materialType == 0) {
                vivoInterstitialAd.showVideoAd(activity);
            } else {
                vivoInterstitialAd.showAd();
            }
        }
    }

    @Override
    public void destroyAd() {

    }


    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener(){

        @Override
        public void onAdReady() {
            Log.d(TAG, "VidoInterstitialAd.onAdReady");
            isReady = true;
            onAdLoaded(true);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "VidoInterstitialAd.onAdFailed: " + materialType + "  " + vivoAdError.toString());
            isReady = false;
            // A failed video ad falls back to the image ad when one is configured
            if(materialType == 0 && imageAdParams != null) {
                // For example, with both ids set, a video failure (materialType 0) reloads with
                // imageAdParams and sets materialType to 1. If that load also fails, the else
                // branch reports onAdLoaded(false).
                loadAd(imageAdParams);
            } else {
                onAdLoaded(false);
            }


        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "VidoInterstitialAd.onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "VidoInterstitialAd.onAdShow");
            VivoInterstitialAd.this.onAdShow();
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "VidoInterstitialAd.onAdClose");
            onAdClosed(true);
        }
    };

    /**
     * These media callbacks only log. They change no load or show state.
     */
    private MediaListener mediaListener = new MediaListener(){

        @Override
        public void onVideoStart() {
            Log.d(TAG, "VidoInterstitialAd.onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "VidoInterstitialAd.onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "VidoInterstitialAd.onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "VidoInterstitialAd.onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "VidoInterstitialAd.onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "VidoInterstitialAd.onVideoCached");
        }
    };
}
