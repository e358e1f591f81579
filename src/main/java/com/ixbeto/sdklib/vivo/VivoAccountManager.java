/*
 * Connects the account hooks to the Vivo union SDK. login registers a callback that turns the
 * SDK's login, logout and cancel events into onAccountLogin and onAccountLogout calls. Privacy
 * consent is passed straight through, and the back button opens the SDK's exit dialog.
 */
package com.ixbeto.sdklib.vivo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ixbeto.sdklib.base.AccountManager;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoAccountManager extends AccountManager {

    private static final String TAG = "ixbeto";

    /**
     * One callback object serves the whole manager. A successful login reports only the openid and
     * drops the username and token. A cancelled login reports failure with a null id.
     */
    private VivoAccountCallback accountListener = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String username, String openid, String authToken) {
            onAccountLogin(true, openid);
            Log.d(TAG, "VivoAccountManager login success");
        }

        @Override
        public void onVivoAccountLogout(int logoutType) {
            onAccountLogout();
            Log.d(TAG, "VivoAccountManager logout");
        }

        @Override
        public void onVivoAccountLoginCancel() {
            onAccountLogin(false, null);
            Log.d(TAG, "VivoAccountManager login failed");
        }
    };

    @Override
    public void onPrivacyAgreed(Context context) {
        VivoUnionSDK.onPrivacyAgreed(context);
        Log.d(TAG, "VivoAccountManager onPrivacyAgreed ...");
    }

    @Override
    public void onBackPressed(final Activity activity) {
        // Confirming the SDK's exit dialog finishes the activity and then ends the process with
        // System.exit(0). Cancelling it does nothing, so the app stays open.
        VivoUnionSDK.exit(activity, new VivoExitCallback(){

            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                activity.finish();
                System.exit(0);
            }
        });

    }

    @Override
    public void login(Activity activity) {
        Log.d(TAG, "VivoAccountManager login ...");
        // The callback is registered on every login call, and before the login request, so it is
        // in place when that request's result arrives.
        VivoUnionSDK.registerAccountCallback(activity, accountListener);
        VivoUnionSDK.login(activity);
    }
}
