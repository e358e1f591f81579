/*
 * The ad kinds; each is the key for at most one adapter.
 */
package com.ixbeto.sdklib.base;

public enum AdType {
    Splash,
    Banner,
    RewardVideo,
    Interstitial,
    Native
}
