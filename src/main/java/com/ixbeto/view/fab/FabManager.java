/*
 * Singleton that lays a floating button over an activity's content view; pressing the button opens
 * SettingsActivity. The shorter init overloads forward to the six-argument form, using start and
 * vertical-center gravity and zero margins. Only one activity is held at a time, and later init
 * calls are ignored until that activity is destroyed.
 */
package com.ixbeto.view.fab;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixbeto.view.R;

public class FabManager {
    private static final String TAG = "ixbeto";
    private static FabManager instance = null;
    private Activity activity;

    public static FabManager getInstance() {
        if (instance == null) {
            instance = new FabManager();
        }
        return instance;
    }

    public void init(final Activity activity) {
        init(activity, Gravity.START | Gravity.CENTER_VERTICAL, 0, 0, 0, 0);
    }

    public void init(final Activity activity, int gravity) {
        init(activity, gravity, 0, 0, 0, 0);
    }

    public void init(final Activity activity, int gravity, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {

        // 只可初始化一次，Activity销毁后可再次初始化
        if (this.activity != null && !this.activity.isDestroyed()) {
            return;
        }

        this.activity = activity;

        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated without a parent and then added to the content view as an extra layer above the
        // existing screen.
        ViewGroup fabLayout = (ViewGroup) inflater.inflate(R.layout.layout_floating_action_button, null);
        ViewGroup parentLayout = activity.findViewById(android.R.id.content);
        parentLayout.addView(fabLayout);
        ImageButton fab = fabLayout.findViewById(R.id.fab_icon);

        // The button's parent in this layout must be a CoordinatorLayout, otherwise the cast
        // fails.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)fab.getLayoutParams();

        layoutParams.gravity = gravity;
        // Margins are in pixels; for example, init(activity, Gravity.END | Gravity.BOTTOM, 0, 0,
        // 16, 16) pins the button 16 px from the bottom-right corner.
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
            }
        });
    }
}
