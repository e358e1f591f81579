/*
 * Robolectric tests of the ad flow through its public entry points. Each test builds the ad
 * manager on a bare activity, shows types through IxbetoAdHelper and runs the main looper so
 * queued results arrive. It then checks the recorded listener events and the views added to the
 * content frame. assertEvents compares the whole list in order and then clears it, so each check
 * covers only what happened since the previous one.
 */
package com.ixbeto.sdklib.factory;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixbeto.sdklib.base.AdParams;
import com.ixbeto.sdklib.base.AdType;
import com.ixbeto.sdklib.base.IAdListener;
import com.ixbeto.sdklib.base.IxbetoAdHelper;
import com.ixbeto.sdklib.vivo.VivoSplashAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // IxbetoAdHelper's state is static and outlives a test, so the manager from an earlier
        // test is cleared and the listener is replaced with this test's recorder.
        IxbetoAdHelper.initAdManager(null);
        IxbetoAdHelper.setAdListener(new IAdListener() {
            @Override
            public void onAdLoaded(AdType adType, boolean success) {
                events.add(adType + " loaded " + success);
            }

            @Override
            public void onAdShow(AdType adType) {
                events.add(adType + " shown");
            }

            @Override
            public void onAdClosed(AdType adType, boolean rewarded) {
                events.add(adType + " closed " + rewarded);
            }
        });
    }

    /** Every kind has an id but the splash, which only the start-up test sets. */
    private static AdParams params() {
        AdParams params = new AdParams();
        params.mediaId = "media";
        params.bannerId = "banner";
        params.videoId = "video";
        params.interstitialVideoId = "interstitial-video";
        params.interstitialId = "interstitial-image";
        params.navtiveId = "native";
        return params;
    }

    private void start(AdParams params) {
        IxbetoFactory.createAdManager(activity, params);
        // Idles right after creating the manager, so anything it queued, such as the start-up
        // splash, has run before the test checks.
        idle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private void assertEvents(String... expected) {
        assertEquals(Arrays.asList(expected), events);
        events.clear();
    }

    @Test
    public void startUpShowsSplashUntilTimeOverOrSkip() {
        AdParams params = params();
        params.splashId = "splash";
        start(params);
        // With a splash id, start-up alone loads and shows the splash as one view in the content
        // frame. A show while it is up adds no second view.
        assertEvents("Splash loaded true", "Splash shown");
        assertEquals(1, content.getChildCount());
        IxbetoAdHelper.showAd(AdType.Splash);
        assertEquals(1, content.getChildCount());

        // Five seconds of main-loop time end the splash with a rewarded close and remove its view;
        // a later show then loads again before showing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEvents("Splash closed true");
        assertEquals(0, content.getChildCount());

        IxbetoAdHelper.showAd(AdType.Splash);
        idle();
        assertEvents("Splash loaded true", "Splash shown");
        // Clicking the splash view is the skip; after five more seconds the test expects one close
        // and an empty frame.
        content.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEvents("Splash closed true");
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void splashLoadedButNotShownIsDestroyed() {
        VivoSplashAd splash = new VivoSplashAd(activity, "splash");
        splash.loadAd();
        idle();
        splash.destroyAd();
        assertFalse(splash.isReady());
    }

    @Test
    public void showWhileLoadingWaitsForThatLoad() {
        AdParams params = params();
        params.splashId = "splash";
        IxbetoFactory.createAdManager(activity, params);
        // runOneTask runs a single queued task instead of idling, so later queued work stays
        // pending while every type is shown twice in a row.
        shadowOf(getMainLooper()).runOneTask();
        for (AdType adType : AdType.values()) {
            IxbetoAdHelper.showAd(adType);
            IxbetoAdHelper.showAd(adType);
        }
        idle();
        // One successful load per type shows that the second show started no request of its own,
        // and the shown event shows that the waiting show ran.
        for (AdType adType : AdType.values()) {
            assertEquals(events.toString(), 1, Collections.frequency(events, adType + " loaded true"));
            assertTrue(events.contains(adType + " shown"));
        }
    }

    @Test
    public void failedInitOrMissingIdRegistersNothing() {
        AdParams params = params();
        // With an empty media id the test expects no events at all, from neither the start-up
        // splash nor the banner.
        params.mediaId = "";
        params.splashId = "splash";
        start(params);
        IxbetoAdHelper.showAd(AdType.Banner);
        idle();
        assertEvents();

        params = params();
        // A null banner id gets no adapter; the blank native id does get one, but its load fails,
        // so nothing reaches the frame.
        params.bannerId = null;
        params.navtiveId = "  ";
        start(params);
        IxbetoAdHelper.showAd(AdType.Splash);
        IxbetoAdHelper.showAd(AdType.Banner);
        IxbetoAdHelper.showAd(AdType.Native);
        idle();
        assertEvents("Native loaded false");
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void bannerShowsPinnedToBottomOneAtATime() {
        start(params());
        IxbetoAdHelper.showAd(AdType.Banner);
        idle();
        assertEvents("Banner loaded true", "Banner shown");
        LinearLayout container = (LinearLayout) content.getChildAt(0);
        // The banner sits in a full-height container whose bottom gravity pins it to the bottom
        // edge of the screen.
        assertEquals(Gravity.BOTTOM, container.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        View banner = container.getChildAt(0);

        IxbetoAdHelper.showAd(AdType.Banner);
        assertEquals(1, content.getChildCount());
        assertEquals(1, container.getChildCount());

        // Clicking the banner removes its container. Whatever the banner reported is cleared, and
        // the next show loads a new banner view instead of reusing the old one.
        banner.performClick();
        assertEquals(0, content.getChildCount());
        events.clear();
        IxbetoAdHelper.showAd(AdType.Banner);
        idle();
        assertEvents("Banner loaded true", "Banner shown");
        assertNotSame(banner, ((ViewGroup) content.getChildAt(0)).getChildAt(0));
    }

    @Test
    public void rewardVideoReportsRewardWithItsClose() {
        start(params());
        IxbetoAdHelper.showAd(AdType.RewardVideo);
        idle();
        assertEvents("RewardVideo loaded true", "RewardVideo shown", "RewardVideo closed true");
    }

    @Test
    public void interstitialFallsBackFromVideoToImage() {
        start(params());
        // Logs are cleared before each show, so videoPlayed sees only this show's playback.
        ShadowLog.clear();
        IxbetoAdHelper.showAd(AdType.Interstitial);
        idle();
        assertEvents("Interstitial loaded true", "Interstitial shown", "Interstitial closed true");
        assertTrue(videoPlayed());

        AdParams params = params();
        // A blank video id still makes hasInterstitial true. The test expects the ad to come from
        // the image position, with no video start logged.
        params.interstitialVideoId = " ";
        start(params);
        ShadowLog.clear();
        IxbetoAdHelper.showAd(AdType.Interstitial);
        idle();
        assertEvents("Interstitial loaded true", "Interstitial shown", "Interstitial closed true");
        assertFalse(videoPlayed());
    }

    private static boolean videoPlayed() {
        return ShadowLog.getLogsForTag("ixbeto").stream()
                .anyMatch(log -> log.msg.equals("VidoInterstitialAd.onVideoStart"));
    }

    @Test
    public void nativeAdCentredInOverlayClosesOnClick() {
        start(params());
        IxbetoAdHelper.showAd(AdType.Native);
        idle();
        assertEvents("Native loaded true", "Native shown");
        FrameLayout overlay = (FrameLayout) content.getChildAt(0);
        // A clickable overlay consumes touches, so the game beneath gets none while the native ad
        // is up.
        assertTrue(overlay.isClickable());
        View ad = overlay.getChildAt(0);
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);

        // Clicking the ad closes it with a rewarded close and removes the whole overlay.
        ad.performClick();
        assertEvents("Native closed true");
        assertEquals(0, content.getChildCount());
    }
}
