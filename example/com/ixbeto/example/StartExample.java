/*
 * Walks the example game through Robolectric as a player would and prints each stage: the
 * launcher's orientation, the privacy text, agreeing and logging in, the hand-off intent, the game
 * with its start-up splash and each ad type, then the settings screen behind the floating button.
 * Time moves only when step runs the main looper. After each run, step prints the log lines not
 * printed before, so the output follows the order in which the game produced it.
 */
package com.ixbeto.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.ixbeto.sdklib.base.AdType;
import com.ixbeto.sdklib.base.IxbetoAdHelper;
import com.ixbeto.view.R;
import com.ixbeto.view.fab.SettingsActivity;
import com.ixbeto.view.privacy.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * The start: plays the example game in its host, Robolectric, as a player would, and prints what
 * each step shows. Run by {@code mvn -Pstart test}; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /**
     * Index of the first log entry step has not yet looked at; it only grows, so each line prints
     * at most once.
     */
    private int logsShown = 0;

    private static void say(String line) {
        System.out.println("> " + line);
    }

    /** Lets the main loop run for the given time, then prints the library's and the game's logs. */
    private void step(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem log = logs.get(logsShown);
            // These are the library's TAG and GameActivity's TAG; the platform's own log lines are
            // skipped.
            if (log.tag.equals("ixbeto") || log.tag.equals("game")) {
                say("    " + log.tag + ": " + log.msg);
            }
        }
    }

    @Test
    public void play() {
        PrivacyActivity launcher = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        int orientation = launcher.getRequestedOrientation();
        say("launcher screen orientation: " + (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "landscape" : orientation));

        Dialog privacy = ShadowDialog.getLatestDialog();
        say("privacy dialog: " + ((TextView) privacy.findViewById(R.id.tv_privacy_tips)).getText());
        privacy.findViewById(R.id.btn_enter).performClick();
        say("agreed; login dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the login button, so the hand-off intent has been started and
        // its logs print.
        step(0);

        Intent handOff = shadowOf(launcher).getNextStartedActivity();
        say("hand-off " + handOff.getAction() + " opens "
                + launcher.getPackageManager().resolveActivity(handOff, 0).activityInfo.name);
        // The game is built from the hand-off intent itself, as the system would start it.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, handOff).setup().get();
        step(0);
        say("splash time over");
        // Five seconds is the time AdsTest waits for the splash to close.
        step(5000);
        for (AdType adType : new AdType[]{AdType.Banner, AdType.RewardVideo, AdType.Interstitial, AdType.Native}) {
            say("show " + adType);
            IxbetoAdHelper.showAd(adType);
            step(0);
        }

        game.findViewById(R.id.fab_icon).performClick();
        Intent settings = shadowOf(game).getNextStartedActivity();
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        say("floating button opens " + screen.getClass().getName() + ": "
                + ((TextView) screen.findViewById(R.id.settings_item_privacy)).getText() + ", "
                + ((TextView) screen.findViewById(R.id.settings_item_agreement)).getText() + ", "
                + ((TextView) screen.findViewById(R.id.settings_item_contact_us)).getText());
    }
}
