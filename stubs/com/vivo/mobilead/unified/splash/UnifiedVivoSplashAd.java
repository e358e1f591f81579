// Stand-in for the vivo ad SDK (an ad service), not the vivo SDK itself.
// The splash is a placeholder view: attached it reports shown and its time is over 5 s later;
// a click on it skips.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd extends StandInAd<UnifiedVivoSplashAdListener> {
    private static final long SHOW_TIME = 5000;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        super(activity, adParams, listener);
    }

    @Override
    protected void onReady() {
        final View splashView = placeholder(new TextView(activity));
        final Runnable timeOver = new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        };
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
                splashView.postDelayed(timeOver, SHOW_TIME);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                splashView.removeCallbacks(timeOver);
            }
        });
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
                listener.onAdSkip();
            }
        });
        listener.onAdReady(splashView);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
