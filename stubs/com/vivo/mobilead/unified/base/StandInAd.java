// Stand-in for the vivo ad SDK (an ad service), not the vivo SDK itself.
// Shared part of its ads: every answer is posted on the main looper, never given inside the call.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public abstract class StandInAd<L> {
    protected final Activity activity;
    protected final AdParams adParams;
    protected final L listener;
    private MediaListener mediaListener;

    protected StandInAd(Activity activity, AdParams adParams, L listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * A load is ready when the position id is set and not blank, and fails otherwise.
     */
    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                if (adParams.positionId != null && !adParams.positionId.trim().isEmpty()) {
                    onReady();
                } else {
                    onFailed(new VivoAdError(402, "position id is empty"));
                }
            }
        });
    }

    protected abstract void onReady();

    protected abstract void onFailed(VivoAdError error);

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * The video of a shown ad plays through.
     */
    protected void playVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
        }
    }

    /**
     * The placeholder of an ad: a solid block that shows the word 广告.
     */
    public static TextView placeholder(TextView view) {
        view.setText("广告");
        view.setTextSize(24);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1e, 0x6f, 0xd9));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        view.setMinWidth(300);
        return view;
    }
}
