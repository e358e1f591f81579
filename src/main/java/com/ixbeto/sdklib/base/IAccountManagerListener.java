/*
 * Receives account login results with the open id, and logouts.
 */
package com.ixbeto.sdklib.base;

public interface IAccountManagerListener {
    public void onAccountLogin(boolean success, String openId);
    public void onAccountLogout();
}
