// Stand-in for the vivo ad SDK (an ad service), not the vivo SDK itself.
// Init answers later on the main looper: success when the config has a media id.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static VivoAdManager instance = null;

    public static VivoAdManager getInstance() {
        if (instance == null) {
            instance = new VivoAdManager();
        }
        return instance;
    }

    // The stand-in reads no device data, so the agreement changes nothing.
    public void setAgreePrivacyStrategy(boolean agree) {
    }

    public void init(Application application, final VAdConfig config, final VInitCallback callback) {
        StandInAd.post(new Runnable() {
            @Override
            public void run() {
                if (config.getMediaId() != null && !config.getMediaId().isEmpty()) {
                    callback.suceess();
                } else {
                    callback.failed(new VivoAdError(401, "media id is empty"));
                }
            }
        });
    }
}
