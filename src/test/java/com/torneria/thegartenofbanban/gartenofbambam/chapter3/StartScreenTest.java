/*
 * Resolves the app's launcher intent through the package manager and starts the screen it names,
 * which must be activity01. Its start button opens nothing until the interstitial loads, then
 * opens activity11 and shows the ad. After that it waits again for the next load. Along the way
 * print writes the content view tree to standard output.
 */
package com.torneria.thegartenofbanban.gartenofbambam.chapter3;

import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.assertNativeAd;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.assertOpens;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.assertOpensNothing;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.loadAds;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher intent, as Android does, and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void launcherOpensStartScreenWhoseButtonWaitsForTheInterstitial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = Screens.start(launch);
        assertTrue(start instanceof activity01);

        // No ad has loaded yet, so the tap must start nothing.
        assertOpensNothing(start, R.id.start_button);
        loadAds();
        assertNativeAd(start);
        // Output only, to see the screen's views; nothing here is asserted.
        print(start.findViewById(android.R.id.content), "");
        assertOpens(start, R.id.start_button, activity11.class);
        // The ad was shown on that tap and is loading again.
        assertOpensNothing(start, R.id.start_button);
        loadAds();
        assertOpens(start, R.id.start_button, activity11.class);
    }

    /**
     * Prints one line per view, depth first, indenting each level by two more spaces. A TextView
     * with id title and text Hi, one level down, prints as two spaces then TextView #title "Hi".
     */
    private static void print(View view, String indent) {
        // Ids made by View.generateViewId have no resource entry, and getResourceEntryName throws
        // on them.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
