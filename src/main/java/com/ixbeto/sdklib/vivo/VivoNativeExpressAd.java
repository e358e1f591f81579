/*
 * Loads a Vivo native express ad and shows its view centred in a clickable full-screen FrameLayout
 * laid over the activity's content. The loaded view is the ready state. onAdReady stores it,
 * showAd creates the container once, attaches the media listener and adds the view, and destroyAd
 * destroys the view and removes the container. A click and a close both destroy the ad and report
 * onAdClosed, so after either one the next show must load a new ad. A show asked for before the
 * view exists sets showAfterLoad and starts a load.
 */
package com.ixbeto.sdklib.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixbeto.sdklib.base.AdAdapter;
import com.ixbeto.sdklib.base.AdType;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class VivoNativeExpressAd extends AdAdapter {
    private static final String TAG = "ixbeto";

    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;
    private FrameLayout container;
    private AdParams adParams;

    public VivoNativeExpressAd(Activity activity, String posId) {
        super(AdType.Native, activity);

        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setVideoPolicy(1);
        adParams = builder.build();
    }

    @Override
    public void loadAd() {
        // A loaded view is kept until destroyAd, so calls while ready or loading start no new
        // request.
        if(!isReady() && !isLoading) {
            isLoading = true;
            // A new SDK ad object is created for each load and reports to expressListener, which
            // stores the view or reports the failure.
            nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, adParams, expressListener);
            nativeExpressAd.loadAd();
        }
    }

    @Override
    public boolean isReady() {
        // Readiness is just whether a view is held. onAdReady sets it, and destroyAd is the only
        // place that clears it.
        return (nativeExpressView != null);
    }

    @Override
    public void destroyAd() {
        // Both steps check for null, so a second destroyAd call does nothing further. Click and
        // close can each trigger one.
        if(nativeExpressView != null) {
            nativeExpressView.destroy();
            nativeExpressView = null;
        }

        destroyContainer();
    }

    @Override
    public void showAd() {
        if(!isReady()) {
            // The request to show is recorded in showAfterLoad and a load is started. Nothing is
            // shown on this call.
            showAfterLoad = true;
            loadAd();
            return;
        }

        // createContainer returns at once if a container exists, so repeated shows reuse the same
        // overlay.
        createContainer();
        // The media listener is attached at show time, not at load time.
        nativeExpressView.setMediaListener(mediaListener);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The ad keeps its own wrap-content size and sits in the centre of the full-screen
        // container.
        layoutParams.gravity = Gravity.CENTER;

        // Clearing first keeps a single ad view in the container across repeated shows.
        container.removeAllViews();
        container.addView(nativeExpressView, layoutParams);
    }

    private void createContainer() {
        if(container != null) return;

        container = new FrameLayout(activity);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT));
        // A clickable view consumes the touches that reach it, so taps on the empty part of the
        // overlay do not pass to the content underneath while the ad is up.
        container.setClickable(true);

        ViewGroup rootView = activity.findViewById(android.R.id.content);
        // The container goes into the activity's content frame on top of the existing views.
        rootView.addView(container);
    }

    /**
     * Removes the overlay from its parent and clears the field, so the next show builds a new one.
     */
    private void destroyContainer() {
        if(container!=null){
            ((ViewGroup)container.getParent()).removeView(container);
            container = null;
        }
    }

    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener(){

        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "VivoNativeExpressAd.onAdReady................");
            nativeExpressView = vivoNativeExpressView;

            onAdLoaded(true);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(TAG, "VivoNativeExpressAd.onAdFailed: " + vivoAdError.toString());
            // A failed load stores no view, so isReady stays false.
            onAdLoaded(false);
        }

        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "VivoNativeExpressAd.onAdClick................");
            // A click tears the ad down and reports it closed, the same way onAdClose does below.
            destroyAd();
            onAdClosed(true);

        }

        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "VivoNativeExpressAd.onAdShow................");
            VivoNativeExpressAd.this.onAdShow();
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(TAG, "VivoNativeExpressAd.onAdClose................");
            destroyAd();
            onAdClosed(true);
        }
    };

    /**
     * Video events are only logged. They change no load or show state.
     */
    private MediaListener mediaListener = new MediaListener(){

        @Override
        public void onVideoStart() {
            Log.i(TAG, "VivoNativeExpressAd.onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "VivoNativeExpressAd.onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "VivoNativeExpressAd.onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG, "VivoNativeExpressAd.onVideoError:" + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "VivoNativeExpressAd.onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            Log.i(TAG, "VivoNativeExpressAd.onVideoCached................");
        }
    };
}
