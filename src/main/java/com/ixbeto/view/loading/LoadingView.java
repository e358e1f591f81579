/*
 * Static helper that lays one loading layout over an activity's content view and later removes it
 * on the main thread. Only one overlay exists at a time: show does nothing while one is present,
 * and hide does nothing when none is.
 */
package com.ixbeto.view.loading;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixbeto.view.R;

public class LoadingView {

    private static ViewGroup loadingView;

    public static void show(Activity activity) {
        if (loadingView != null) {
            return;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        loadingView = (ViewGroup) inflater.inflate(R.layout.layout_loading, null);
        ViewGroup parentLayout = activity.findViewById(android.R.id.content);
        parentLayout.addView(loadingView);
    }

    /**
     * Shared by every hide call; if it is posted twice, the second run finds null and does
     * nothing.
     */
    private static Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (loadingView != null) {
                ((ViewGroup)loadingView.getParent()).removeView(loadingView);
                loadingView = null;
            }
        }
    };

    public static void hide() {
        hide(0);
    }

    public static void hide(int delay) {
        if (loadingView == null) {
            return;
        }

        // Posting to the main looper lets hide be called from any thread. The delay is in
        // milliseconds.
        Handler handler = new Handler(Looper.getMainLooper());
        if (delay > 0) {
            handler.postDelayed(hideRunnable, delay);
        } else {
            handler.post(hideRunnable);
        }
    }
}
