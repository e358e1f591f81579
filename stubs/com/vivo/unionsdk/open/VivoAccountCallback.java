// Stand-in for the vivo account SDK (a sign-in service), not the vivo SDK itself.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String username, String openid, String authToken);

    void onVivoAccountLogout(int logoutType);

    void onVivoAccountLoginCancel();
}
