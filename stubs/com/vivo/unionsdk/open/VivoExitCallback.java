// Stand-in for the vivo account SDK (a sign-in service), not the vivo SDK itself.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
