/*
 * Receives the user's answer from the privacy dialog.
 */
package com.ixbeto.view.privacy;

public interface IPrivacyListener {
    public void onAgree();
    public void onDisagree();
}
