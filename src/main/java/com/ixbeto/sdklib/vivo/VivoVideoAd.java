/*
 * Wraps a reward video ad from the SDK as an AdAdapter. loadAd builds a fresh ad object from the
 * stored params builder, and the SDK listener reports the load result back through onAdLoaded.
 * showAd either plays the ready ad or sets showAfterLoad and starts a load. The rewarded flag is
 * cleared when the ad appears and set on reward verification, then passed to onAdClosed so the
 * base class learns whether this showing earned the reward.
 */
package com.ixbeto.sdklib.vivo;

import android.app.Activity;
import android.util.Log;

import com.ixbeto.sdklib.base.AdAdapter;
import com.ixbeto.sdklib.base.AdType;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class VivoVideoAd extends AdAdapter {
    private static final String TAG = "ixbeto";
    /**
     * Only the SDK callbacks set this true; a failed load sets it false, and showAd clears it
     * before playing, so each loaded ad is played at most once.
     */
    private boolean isReady = false;
    /**
     * Tracks a single showing, from onAdShow to onAdClose.
     */
    private boolean rewarded = false;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "VivoVideoAd.onAdReady");
            isReady = true;
            onAdLoaded(true);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "VivoVideoAd.onAdFailed: " + vivoAdError.toString());
            isReady = false;
            onAdLoaded(false);
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "VivoVideoAd.onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "VivoVideoAd.onAdShow");
            // Reset here so a reward verified during an earlier showing is not reported again when
            // this one closes.
            rewarded = false;
            // The outer-class qualifier is required, because an unqualified onAdShow() here would
            // resolve to this listener method and call itself.
            VivoVideoAd.this.onAdShow();
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "VivoVideoAd.onAdClose");
            // Reports true only if onRewardVerify fired between this showing's onAdShow and its
            // close.
            onAdClosed(rewarded);
        }

        @Override
        public void onRewardVerify() {
            Log.d(TAG, "VivoVideoAd.onRewardVerify");
            rewarded = true;
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "VivoVideoAd.onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "VivoVideoAd.onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "VivoVideoAd.onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.d(TAG, "VivoVideoAd.onVideoError: " + error.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "VivoVideoAd.onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "VivoVideoAd.onVideoCached");
        }
    };
    /**
     * Holds the position id; each loadAd builds new AdParams from it.
     */
    AdParams.Builder builder;

    public VivoVideoAd(Activity activity, String posId)  {
        super(AdType.RewardVideo, activity);
        builder = new AdParams.Builder(posId);
    }

    @Override
    public void loadAd() {
        // An ad that is already loaded or loading is kept; a second load request does nothing
        // until it has been shown.
        if (isReady || isLoading) {
            return;
        }
        // isLoading comes from the base class and, together with isReady, blocks overlapping
        // loads.
        isLoading = true;

        // Each load creates a new ad object that replaces the previous reference, and the same
        // listeners are attached to it.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    @Override
    public void showAd() {
        if (!isReady) {
            // If a load is already running, loadAd returns at once, so only this base-class flag
            // changes.
            showAfterLoad = true;
            loadAd();
            return;
        }

        isReady = false; // 需要request重新加载

        // Guards against showAd being reached while no ad object has been created yet.
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(activity);
        } else {
            Log.d(TAG, "VivoVideoAd.showAd: video ad is null");
        }
    }

    @Override
    public void destroyAd() {
    }
}
