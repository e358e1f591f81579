/*
 * Starts the Vivo ad SDK as soon as it is built and, on success, creates one ad adapter for each
 * ad type the params enable. The constructor calls initSDK, which builds a config from the media
 * id and the custom controller, agrees to the privacy strategy, then calls init with a callback.
 * On success the callback runs initAd before onInitialized(true), so the adapters are registered
 * by the time anyone hears of success. On failure no adapters are added and onInitialized(false)
 * is reported.
 */
package com.ixbeto.sdklib.vivo;

import android.app.Activity;
import android.util.Log;

import com.ixbeto.sdklib.base.AdManager;
import com.ixbeto.sdklib.base.AdParams;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager extends AdManager {
    private static final String TAG = "ixbeto";
    public VivoAdManager(Activity activity, AdParams params) {
        super(activity, params);

        // Java runs field initializers such as customController after super returns and before the
        // rest of this constructor body, so the controller already exists when initSDK reads it.
        initSDK();
    }

    /**
     * Every override returns the base class's answer, so the SDK gets its default decisions for
     * location, phone state, IMEI, storage, personal recommendation, IMSI, app list, Android ID,
     * MAC and IP. Each method is the place to change one of these.
     */
    private VCustomController customController = new VCustomController(){
        @Override
        public boolean isCanUseLocation() {
            return super.isCanUseLocation();
        }

        @Override
        public VLocation getLocation() {
            return super.getLocation();
        }

        @Override
        public boolean isCanUsePhoneState() {
            return super.isCanUsePhoneState();
        }

        @Override
        public String getImei() {
            return super.getImei();
        }

        @Override
        public boolean isCanUseWriteExternal() {
            return super.isCanUseWriteExternal();
        }

        @Override
        public boolean isCanPersonalRecommend() {
            return super.isCanPersonalRecommend();
        }

        @Override
        public boolean isCanUseImsi() {
            return super.isCanUseImsi();
        }

        @Override
        public boolean isCanUseApplist() {
            return super.isCanUseApplist();
        }

        @Override
        public boolean isCanUseAndroidId() {
            return super.isCanUseAndroidId();
        }

        @Override
        public boolean isCanUseMac() {
            return super.isCanUseMac();
        }

        @Override
        public boolean isCanUseIp() {
            return super.isCanUseIp();
        }
    };


    private void initSDK() {

        // The controller above is handed to the SDK in this config, and debug mode is switched on.
        VAdConfig adConfig = new VAdConfig.Builder().setMediaId(adParams.mediaId)
                .setDebug(true).setCustomController(customController).build();

        // The SDK's manager shares this class's simple name, so it is referenced by its full name
        com.vivo.mobilead.manager.VivoAdManager.getInstance().setAgreePrivacyStrategy(true);
        // init receives the application, not the activity, as its context.
        com.vivo.mobilead.manager.VivoAdManager.getInstance().init(activity.getApplication(), adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d(TAG, "Vivo sdk init success");
                // Adapters are added before onInitialized(true) fires, so a listener that shows an
                // ad on success, as a splash show does, finds them registered.
                initAd();
                onInitialized(true);
            }

            @Override
            public void failed(VivoAdError adError) {
                Log.d(TAG, "Vivo sdk init failed");
                onInitialized(false);
            }
        });
    }

    /**
     * Each ad type is added only when its params report it. The interstitial adapter receives both
     * a video and an image position id and chooses between them itself.
     */
    private void initAd() {
        if(adParams.hasSplash()) {
            addAdAdapter(new VivoSplashAd(activity, adParams.splashId));
        }
        if(adParams.hasBanner()) {
            addAdAdapter(new VivoBannerAd(activity, adParams.bannerId));
        }
        if(adParams.hasVideo()) {
            addAdAdapter(new VivoVideoAd(activity, adParams.videoId));
        }
        if(adParams.hasInterstitial()) {
            addAdAdapter(new VivoInterstitialAd(activity, adParams.interstitialVideoId, adParams.interstitialId));
        }
        if(adParams.hasNative()) {
            addAdAdapter(new VivoNativeExpressAd(activity, adParams.navtiveId));
        }
    }
}
