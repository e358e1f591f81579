package com.ixbeto.sdklib.factory;

import android.app.Activity;

import com.ixbeto.sdklib.base.AccountManager;
import com.ixbeto.sdklib.base.AdManager;
import com.ixbeto.sdklib.base.AdParams;
import com.ixbeto.sdklib.base.AdType;
import com.ixbeto.sdklib.base.IAdManagerListener;
import com.ixbeto.sdklib.base.IxbetoAdHelper;
import com.ixbeto.sdklib.vivo.VivoAccountManager;
import com.ixbeto.sdklib.vivo.VivoAdManager;

/**
 * Lazily creates a single VivoAccountManager and returns that same instance on every later call.
 */
public class IxbetoFactory {

    private static AccountManager accountManager = null;

    private static AdManager adManager = null;

    public static AccountManager getAccountManager() {
        if(accountManager == null) {
            accountManager = new VivoAccountManager();
        }
        return accountManager;
    }

    /**
     * The manager is not stored in the adManager field. Only a successful init hands it to
     * IxbetoAdHelper and shows the splash ad. A failed init leaves it unregistered.
     */
    public static void createAdManager(Activity activity, final AdParams adParams)
    {
        final AdManager manager = new VivoAdManager(activity, adParams);
        manager.setListener(new IAdManagerListener() {
            @Override
            public void onInitialized(boolean success) {
                if(success) {
                    IxbetoAdHelper.initAdManager(manager);
                    IxbetoAdHelper.showAd(AdType.Splash);
                }

            }
        });
    }


}
