/*
 * Base for the account channel. Subclasses do the consent, back-key and login work and call
 * onAccountLogin or onAccountLogout. Those calls pass on to the one listener if it is set and are
 * dropped otherwise.
 */
package com.ixbeto.sdklib.base;

import android.app.Activity;
import android.content.Context;

/**
 * Account channel. Subclasses report login and logout, which are handed on to the listener.
 */
public abstract class AccountManager {

    private IAccountManagerListener listener;

    public void setListener(IAccountManagerListener listener) {
        this.listener = listener;
    }

    protected void onAccountLogin(boolean success, String openId) {
        if(listener != null) listener.onAccountLogin(success, openId);
    }

    protected void onAccountLogout() {
        if(listener != null) listener.onAccountLogout();
    }

    public abstract void onPrivacyAgreed(Context context);

    public abstract void onBackPressed(Activity activity);

    public abstract void login(Activity activity);
}
