/*
 * Robolectric tests of the privacy and login flow that PrivacyActivity starts. They cover the
 * consent dialog and its links, storing the answer, the delayed login on later launches, the
 * hand-off to the game's main activity, orientation and the back-key exit. Paths that would end
 * the process are caught by a SecurityManager installed before each test. Its exit check throws
 * ExitTrapped, which assertThrows can catch, and it is removed after each test.
 */
package com.ixbeto.view.privacy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixbeto.sdklib.base.AccountManager;
import com.ixbeto.sdklib.factory.IxbetoFactory;
import com.ixbeto.sdklib.vivo.VivoAccountManager;
import com.ixbeto.view.R;
import com.vivo.unionsdk.open.VivoAccountCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    /** Thrown where the code would end the process. */
    static class ExitTrapped extends SecurityException {
    }

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void trapExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitTrapped();
            }

            // Every other permission check is allowed, so only exit is blocked while this manager
            // is installed.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
    }

    @After
    public void releaseExit() {
        // Removed after each test so the trap does not reach other tests that run in the same JVM.
        System.setSecurityManager(null);
    }

    private static PrivacyActivity launch() {
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Expects the dialog window to be 90% of the screen width, truncated; a 1080-pixel screen
     * gives 972.
     */
    private static void assertNinetyPercentWide(Activity activity, Dialog dialog) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals((int) (width * 0.9f), dialog.getWindow().getAttributes().width);
    }

    /**
     * Callers pass the default opposite to the value they expect, so the assertion passes only if
     * that value was actually written.
     */
    private boolean stored(boolean defaultValue) {
        return (boolean) SPUtil.get(app, PrivacyActivity.SP_PRIVACY, defaultValue);
    }

    @Test
    public void firstLaunchAgreeStoresConsentAndStartsLogin() {
        PrivacyActivity activity = launch();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNinetyPercentWide(activity, dialog);
        // Not cancelable, so back or a touch outside cannot dismiss it without an answer.
        assertFalse(shadowOf(dialog).isCancelable());

        Spanned tips = (Spanned) ((TextView) dialog.findViewById(R.id.tv_privacy_tips)).getText();
        // For each linked phrase, the blue colour span must cover exactly the phrase, along with a
        // size span of 18 and a single clickable span.
        for (int phrase : new int[]{R.string.privacy_tips_yhxy, R.string.privacy_tips_yszc}) {
            String text = app.getString(phrase);
            int start = tips.toString().indexOf(text);
            int end = start + text.length();
            ForegroundColorSpan color = tips.getSpans(start, end, ForegroundColorSpan.class)[0];
            assertEquals(app.getColor(R.color.colorBlue), color.getForegroundColor());
            assertEquals(start, tips.getSpanStart(color));
            assertEquals(end, tips.getSpanEnd(color));
            assertEquals(18, tips.getSpans(start, end, AbsoluteSizeSpan.class)[0].getSize());
            assertEquals(1, tips.getSpans(start, end, ClickableSpan.class).length);
        }

        // Agreeing stores true, closes the consent dialog and opens the login alert.
        dialog.findViewById(R.id.btn_enter).performClick();
        assertTrue(stored(false));
        assertFalse(dialog.isShowing());
        assertTrue(latestAlert().isShowing());
    }

    @Test
    public void disagreeStoresRefusalAndEndsProcess() {
        PrivacyActivity activity = launch();
        TextView exit = ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit);
        // Disagreeing ends the process, which the trap turns into ExitTrapped. Since the click
        // threw there, the refusal was already stored and the activity already finishing before
        // the exit.
        assertThrows(ExitTrapped.class, exit::performClick);
        assertFalse(stored(true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchLogsIn100msLaterWithoutDialog() {
        SPUtil.put(app, PrivacyActivity.SP_PRIVACY, true);
        // Only create runs, not the full setup. With consent already stored no dialog appears, and
        // the login alert shows only once 100 ms of main-loop time have passed.
        Robolectric.buildActivity(PrivacyActivity.class).create();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(99));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(latestAlert().isShowing());
    }

    @Test
    public void loginHandsOffToMainActivity() {
        PrivacyActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        // The positive button logs in. After idling, the analytics login has been logged, the
        // hand-off intent has been started and the launcher is finishing.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(ShadowLog.getLogsForTag("ixbeto").stream()
                .anyMatch(log -> log.msg.equals("AnalyticsManager login: standin-openid-0001")));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The hand-off is an implicit intent resolved by action and default category, not by
        // class.
        assertEquals("com.ixbeto.view.START_MAIN_ACTIVITY", next.getAction());
        assertTrue(next.hasCategory(Intent.CATEGORY_DEFAULT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledLoginAndLogoutEndProcess() throws Exception {
        PrivacyActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        // Cancelling the login ends the process once the queued work runs, and no hand-off is
        // started.
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertThrows(ExitTrapped.class, PrivacyTest::idle);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The account callback is private, so it is read by reflection from the factory's account
        // manager in order to fire a logout directly.
        Field field = VivoAccountManager.class.getDeclaredField("accountListener");
        field.setAccessible(true);
        VivoAccountCallback callback = (VivoAccountCallback) field.get(IxbetoFactory.getAccountManager());
        assertThrows(ExitTrapped.class, () -> callback.onVivoAccountLogout(0));
    }

    @Test
    public void takesOrientationOfMainActivity() throws Exception {
        // With no main activity registered, the launcher is portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, launch().getRequestedOrientation());

        // Registers a main activity that answers the package's START_MAIN_ACTIVITY action with the
        // default category; the launcher then copies its sensor-landscape orientation.
        ActivityInfo main = new ActivityInfo();
        main.packageName = app.getPackageName();
        main.name = "com.game.MainActivity";
        main.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(main);
        IntentFilter filter = new IntentFilter(app.getPackageName() + ".START_MAIN_ACTIVITY");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(app, main.name), filter);

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, launch().getRequestedOrientation());
    }

    @Test
    public void policyLinksOpenTheirPagesInWebView() {
        PrivacyActivity activity = launch();
        TextView tipsView = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_tips);
        Spanned tips = (Spanned) tipsView.getText();
        int[][] links = {{R.string.privacy_tips_yhxy, R.string.user_agreement_url},
                {R.string.privacy_tips_yszc, R.string.privacy_policy_url}};
        for (int[] link : links) {
            int start = tips.toString().indexOf(app.getString(link[0]));
            // The span is found at the phrase's first character and clicked directly, as touching
            // the link would do.
            tips.getSpans(start, start + 1, ClickableSpan.class)[0].onClick(tipsView);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PrivacyViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(app.getString(link[1]), intent.getStringExtra("url"));

            ActivityController<PrivacyViewActivity> page = Robolectric.buildActivity(PrivacyViewActivity.class, intent).setup();
            FrameLayout container = page.get().findViewById(R.id.web_view_container);
            WebView webView = (WebView) container.getChildAt(0);
            assertEquals(app.getString(link[1]), shadowOf(webView).getLastLoadedUrl());
            // Destroying the page must take the WebView out of its container and destroy it.
            page.destroy();
            assertEquals(0, container.getChildCount());
            assertTrue(shadowOf(webView).wasDestroyCalled());
        }
    }

    @Test
    public void backAsksBeforeEndingProcess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountManager manager = IxbetoFactory.getAccountManager();

        // Back shows an alert. The negative button keeps the activity open; the positive one
        // finishes it and ends the process on idle.
        manager.onBackPressed(activity);
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        manager.onBackPressed(activity);
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertThrows(ExitTrapped.class, PrivacyTest::idle);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogForOtherCallersActsOnlyWithListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Shown without a listener, the agree button does nothing and the dialog stays up. Once a
        // listener is set, each button calls its own method, in the order clicked.
        PrivacyDialog dialog = PrivacyDialog.show(activity);
        assertTrue(dialog.isShowing());
        assertNinetyPercentWide(activity, dialog);
        dialog.findViewById(R.id.btn_enter).performClick();
        assertTrue(dialog.isShowing());

        final List<String> choices = new ArrayList<>();
        dialog.setListener(new IPrivacyListener() {
            @Override
            public void onAgree() {
                choices.add("agree");
            }

            @Override
            public void onDisagree() {
                choices.add("disagree");
            }
        });
        dialog.findViewById(R.id.btn_enter).performClick();
        dialog.findViewById(R.id.btn_exit).performClick();
        assertEquals(Arrays.asList("agree", "disagree"), choices);
    }
}
