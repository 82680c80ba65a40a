package com.torneria.thegartenofbanban.gartenofbambam.chapter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Opens screens, taps their buttons and follows the screens that they start. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Gives the ad SDK's loads the time they take. */
    static void loadAds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void tap(Activity screen, int button) {
        screen.findViewById(button).performClick();
    }

    static void assertOpens(Activity from, int button, Class<? extends Activity> to) {
        tap(from, button);
        assertStarted(from, to);
    }

    static void assertStarted(Activity from, Class<? extends Activity> to) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(to.getName(), started.getComponent().getClassName());
    }

    static void assertOpensNothing(Activity from, int button) {
        tap(from, button);
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the screen that the last tap on the given screen asked for, as Android would. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the screen that an intent names, as Android would. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void assertNativeAd(Activity screen) {
        FrameLayout adLayout = screen.findViewById(R.id.native_ad_layout);
        assertEquals(1, adLayout.getChildCount());
        assertTrue(adLayout.getChildAt(0) instanceof MaxNativeAdView);
    }
}
