// Stand-in for the vivo ad SDK (an ad service), not the vivo SDK itself.
// The banner is a placeholder view: attached it reports shown, a click closes it.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * On a successful load it builds a local placeholder view where the real service fetches an ad,
 * and nothing ever refreshes or replaces it.
 */
public class UnifiedVivoBannerAd extends StandInAd<UnifiedVivoBannerAdListener> {
    private View bannerView;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        super(activity, adParams, listener);
    }

    public void destroy() {
        if (bannerView != null) {
            bannerView.setOnClickListener(null);
            bannerView = null;
        }
    }

    @Override
    protected void onReady() {
        bannerView = placeholder(new TextView(activity));
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
                listener.onAdClose();
            }
        });
        listener.onAdReady(bannerView);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
