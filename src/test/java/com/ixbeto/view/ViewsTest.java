/*
 * Robolectric tests of the library's views on a bare activity: the floating button, the settings
 * screen and the loading overlay. They check the contents of the view tree and the intents started
 * by clicks. For the overlay, they check when its removal happens on the main looper.
 */
package com.ixbeto.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixbeto.view.fab.FabManager;
import com.ixbeto.view.fab.SettingsActivity;
import com.ixbeto.view.loading.LoadingView;
import com.ixbeto.view.privacy.PrivacyViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    @Test
    public void floatingButtonAddedOnceAndOpensSettings() {
        // The second init, without layout arguments, must neither add a second button nor change
        // the first one's gravity or its margins of 1, 2, 3 and 4 for left, top, right and bottom.
        FabManager.getInstance().init(activity, Gravity.END | Gravity.BOTTOM, 1, 2, 3, 4);
        FabManager.getInstance().init(activity);
        assertEquals(1, content.getChildCount());

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) content.findViewById(R.id.fab_icon).getLayoutParams();
        assertEquals(Gravity.END | Gravity.BOTTOM, params.gravity);
        assertEquals(1, params.leftMargin);
        assertEquals(2, params.topMargin);
        assertEquals(3, params.rightMargin);
        assertEquals(4, params.bottomMargin);

        content.findViewById(R.id.fab_icon).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The click starts SettingsActivity explicitly by class, which the test reads back through
        // the started intent's component.
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void settingsItemsOpenPagesContactAndBack() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each row pairs an item id with the string resource whose text must arrive as the "url"
        // extra.
        int[][] items = {{R.id.settings_item_privacy, R.string.privacy_policy_url},
                {R.id.settings_item_agreement, R.string.user_agreement_url}};
        for (int[] item : items) {
            settings.findViewById(item[0]).performClick();
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(PrivacyViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(settings.getString(item[1]), intent.getStringExtra("url"));
        }

        settings.findViewById(R.id.settings_item_contact_us).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        // OK dismisses the contact dialog, and back then finishes the activity.
        contact.findViewById(R.id.btn_ok).performClick();
        assertFalse(contact.isShowing());

        settings.findViewById(R.id.settings_btn_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void loadingOverlayAtMostOnceRemovedByHide() {
        LoadingView.show(activity);
        // A second show while the overlay is up adds nothing.
        LoadingView.show(activity);
        assertEquals(1, content.getChildCount());
        // hide does not remove the overlay at once; the removal runs from the main loop, so the
        // overlay is gone only after idling.
        LoadingView.hide();
        assertNotNull(content.findViewById(R.id.layout_loading));
        shadowOf(getMainLooper()).idle();
        assertNull(content.findViewById(R.id.layout_loading));

        LoadingView.show(activity);
        // With a delay of 500 ms, the overlay is still present at 499 ms and gone at exactly 500
        // ms.
        LoadingView.hide(500);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNotNull(content.findViewById(R.id.layout_loading));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNull(content.findViewById(R.id.layout_loading));
    }
}
