/*
 * Starts the example game's ads and floating settings button when the activity is created.
 * onCreate fills in every ad id and hands them to IxbetoFactory to build the ad manager. It then
 * installs one listener that logs each ad result under the "game" tag and adds the floating
 * button. The back key goes to the account manager instead of closing the activity.
 */
package com.ixbeto.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.ixbeto.sdklib.base.AdParams;
import com.ixbeto.sdklib.base.AdType;
import com.ixbeto.sdklib.base.IAdListener;
import com.ixbeto.sdklib.base.IxbetoAdHelper;
import com.ixbeto.sdklib.factory.IxbetoFactory;
import com.ixbeto.view.fab.FabManager;

/**
 * The example game's main activity: PrivacyActivity hands off to it after consent and login.
 */
public class GameActivity extends Activity {
    private static final String TAG = "game";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdParams adParams = new AdParams();
        adParams.mediaId = "example-media";
        adParams.splashId = "example-splash";
        adParams.bannerId = "example-banner";
        adParams.videoId = "example-video";
        adParams.interstitialVideoId = "example-interstitial-video";
        adParams.interstitialId = "example-interstitial";
        adParams.navtiveId = "example-native";
        IxbetoFactory.createAdManager(this, adParams);

        // IxbetoAdHelper keeps a single static listener, so this replaces any listener set before.
        IxbetoAdHelper.setAdListener(new IAdListener() {
            @Override
            public void onAdLoaded(AdType adType, boolean success) {
                Log.i(TAG, adType + " loaded: " + success);
            }

            @Override
            public void onAdShow(AdType adType) {
                Log.i(TAG, adType + " shown");
            }

            @Override
            public void onAdClosed(AdType adType, boolean rewarded) {
                Log.i(TAG, adType + " closed, rewarded: " + rewarded);
            }
        });

        FabManager.getInstance().init(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open unless the account manager
        // ends it; PrivacyTest shows that it asks first.
        IxbetoFactory.getAccountManager().onBackPressed(this);
    }
}
