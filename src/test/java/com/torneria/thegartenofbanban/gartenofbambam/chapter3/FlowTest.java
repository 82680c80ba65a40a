/*
 * Drives the age screen activity11 and the difficulty screen activity21 through their buttons with
 * Robolectric. Back buttons start the previous screen at once, while forward buttons open nothing
 * until loadAds has let the interstitial load. Each forward tap shows that ad, so loadAds is
 * needed again before the next one. One test cuts the network so every interstitial load fails,
 * then restores it and waits for the screens to retry by themselves. The last test follows a
 * difficulty choice into activity31 and on to the menu.
 */
package com.torneria.thegartenofbanban.gartenofbambam.chapter3;

import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.assertNativeAd;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.assertOpens;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.assertOpensNothing;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.follow;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.loadAds;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.open;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The age and difficulty screens, and the step from there to the menu. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    @Test
    public void ageButtonsOpenDifficultyWithTheInterstitialAndBackNeedsNone() {
        activity11 age = open(activity11.class);
        // Back works before any ad has loaded.
        assertOpens(age, R.id.back, activity01.class);
        assertOpensNothing(age, R.id.up18);
        loadAds();
        assertNativeAd(age);
        assertOpens(age, R.id.up18, activity21.class);
        // The ad shown on the last tap is no longer ready, so another load must finish before the
        // next forward tap opens anything.
        loadAds();
        assertOpens(age, R.id.under18, activity21.class);
    }

    @Test
    public void difficultyButtonsOpenActivity31WithTheInterstitialAndBackNeedsNone() {
        activity21 difficulty = open(activity21.class);
        assertOpens(difficulty, R.id.back, activity11.class);
        assertOpensNothing(difficulty, R.id.hard);
        loadAds();
        assertNativeAd(difficulty);
        assertOpens(difficulty, R.id.hard, activity31.class);
        loadAds();
        assertOpens(difficulty, R.id.easy, activity31.class);
        loadAds();
        assertOpens(difficulty, R.id.normale, activity31.class);
    }

    @Test
    public void startAgeAndDifficultyRetryAnInterstitialThatFailedToLoad() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be put back below.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, every interstitial load reports onAdLoadFailed after its 500 ms
        // wait.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity01 start = open(activity01.class);
        activity11 age = open(activity11.class);
        activity21 difficulty = open(activity21.class);
        loadAds();
        assertOpensNothing(start, R.id.start_button);
        assertOpensNothing(age, R.id.up18);
        assertOpensNothing(difficulty, R.id.hard);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The test never calls loadAd again, so the screens must retry on their own and finish a
        // 500 ms load within these four seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertOpens(start, R.id.start_button, activity11.class);
        assertOpens(age, R.id.up18, activity21.class);
        assertOpens(difficulty, R.id.hard, activity31.class);
    }

    @Test
    public void activity31LeadsFromDifficultyToTheMenu() throws Exception {
        activity21 difficulty = open(activity21.class);
        loadAds();
        tap(difficulty, R.id.normale);
        // Builds the started screen with the intent it was given, as Android would.
        Activity step = follow(difficulty);
        assertTrue(step instanceof activity31);
        assertOpens(step, R.id.next, MainActivity1.class);
    }
}
