/*
 * Lazily created singleton that stores the application context and records the logged-in user id,
 * logging each login under the library tag.
 */
package com.ixbeto.sdklib.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Keeps the application context and the account that is logged in.
 */
public class AnalyticsManager {
    private static final String TAG = "ixbeto";

    private static AnalyticsManager instance = null;

    private Context context;

    private String userId;

    public static AnalyticsManager getInstance() {
        if(instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept so the singleton does not hold on to the activity passed
        // in.
        this.context = context.getApplicationContext();
    }

    public void login(String userId) {
        this.userId = userId;
        Log.d(TAG, "AnalyticsManager login: " + userId);
    }
}
