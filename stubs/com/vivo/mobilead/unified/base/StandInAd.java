// Stand-in for the vivo ad SDK (an ad service), not the vivo SDK itself.
// Shared part of its ads: every answer is posted on the main looper, never given inside the call.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public abstract class StandInAd {
    protected final Activity activity;
    protected final AdParams adParams;

    protected StandInAd(Activity activity, AdParams adParams) {
        this.activity = activity;
        this.adParams = adParams;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * A load is ready when the position id is set and not blank, and fails otherwise.
     */
    protected void answerLoad() {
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
