/*
 * Told by AdManager whether the ad channel's initialisation succeeded.
 */
package com.ixbeto.sdklib.base;

public interface IAdManagerListener {
    public void onInitialized(boolean success);
}
