/*
 * Checks the menu, MainActivity1, with Robolectric. With the camera permission already granted it
 * asks for nothing, and its buttons start the video call, the call simulator and the about screen
 * without waiting for ads. A ready interstitial is shown on a tap and is then not ready until it
 * reloads, and back leaves the menu in place. Without the permission the menu requests CAMERA with
 * request code 1; a denial shows a toast and a grant starts video_call31. interstitialOf reads the
 * interstitialAd field by reflection to see whether the ad is ready.
 */
package com.torneria.thegartenofbanban.gartenofbambam.chapter3;

import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.assertNativeAd;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.assertOpens;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.assertStarted;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.follow;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.loadAds;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.open;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    @Test
    public void menuButtonsOpenTheirScreensShowingAReadyInterstitialAndBackIsSwallowed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity1 menu = open(MainActivity1.class);
        assertNull(shadowOf(menu).getLastRequestedPermission());

        // Navigation does not wait for the ad SDK.
        assertOpens(menu, R.id.videoplay, video_call31.class);
        loadAds();
        assertNativeAd(menu);
        assertTrue(interstitialOf(menu).isReady());
        assertOpens(menu, R.id.simulator, video_call61.class);
        // showAd clears ready, and only a new load that succeeds sets it again.
        assertFalse("the ready interstitial is shown", interstitialOf(menu).isReady());
        loadAds();
        assertOpens(menu, R.id.gameabout, gameone.class);
        assertFalse(interstitialOf(menu).isReady());

        menu.onBackPressed();
        // Back neither finishes the menu nor starts another screen.
        assertFalse(menu.isFinishing());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void menuAsksForTheCameraAndItsAnswerOpensTheCallOrAToast() {
        MainActivity1 menu = open(MainActivity1.class);
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(CAMERA, request.requestedPermissions);
        // Drains that intent so the later getNextStartedActivity checks see only what the menu
        // itself starts.
        shadowOf(menu).getNextStartedActivity(); // the system's permission dialog

        menu.onRequestPermissionsResult(1, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        // The text is compared exactly, two spaces included.
        assertEquals("Camera  permission needed", ShadowToast.getTextOfLatestToast());
        // A denial must start nothing.
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu.onRequestPermissionsResult(1, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertStarted(menu, video_call31.class);
    }

    @Test
    public void gameAboutTellsWhatTheAppIsAbout() throws Exception {
        MainActivity1 menu = open(MainActivity1.class);
        tap(menu, R.id.gameabout);
        Activity about = follow(menu);
        assertTrue(about instanceof gameone);
        ArrayList<View> shown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the string, ignoring case, and
        // exactly one view in the window must match.
        about.getWindow().getDecorView().findViewsWithText(
                shown, about.getString(R.string.about_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    private static MaxInterstitialAd interstitialOf(MainActivity1 menu) throws Exception {
        // Throws NoSuchFieldException if the field is renamed; setAccessible lets the test read it
        // whatever its access.
        Field field = MainActivity1.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (MaxInterstitialAd) field.get(menu);
    }
}
