/*
 * Checks the two call screens with Robolectric. Each must load its own clip into the video view,
 * play the shooting and controle sounds from their buttons, and reach MainActivity1 by the cut
 * button once ads have loaded, or by back. A separate test calls the surface view's holder
 * callbacks by hand to check the camera. Without the permission no camera opens; once it is
 * granted the front camera opens and previews, is reopened on each change, stops on back and is
 * released when the surface is destroyed. Every MediaPlayer the screens create is recorded, so the
 * sound checks can find each player by its data source.
 */
package com.torneria.thegartenofbanban.gartenofbambam.chapter3;

import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.assertOpens;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.assertOpensNothing;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.assertStarted;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.loadAds;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.open;
import static com.torneria.thegartenofbanban.gartenofbambam.chapter3.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {

    /**
     * Filled in creation order by the create listener set in registerSounds.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void registerSounds() {
        for (int sound : new int[]{R.raw.shooting, R.raw.controle}) {
            // Registers each sound's resource URI with the media player shadow, with a 300 ms
            // duration and no preparation delay, so the screens' players can load it and prepare
            // at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uriOf(sound)),
                    new ShadowMediaPlayer.MediaInfo(300, 0));
        }
        // Records every player a screen creates, so playerOf can pick one out by data source.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void videoCallPlaysItsClipAndSoundsAndGoesBackToTheMenu() {
        assertCallScreen(video_call31.class, R.raw.first);
    }

    @Test
    public void callSimulatorPlaysItsClipAndSoundsAndGoesBackToTheMenu() {
        assertCallScreen(video_call61.class, R.raw.second_video);
    }

    @Test
    public void surfaceOpensTheFrontCameraOnlyWithThePermissionAndReleasesIt() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A fresh CameraInfo faces the back, so the check that id 1 was opened shows the screen
        // chose the front camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        video_call31 call = open(video_call31.class);
        // No permission has been granted yet, so a surface change must leave cameraman null.
        changeSurface(call);
        assertNull(call.cameraman);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        changeSurface(call);
        Camera camera = call.cameraman;
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // Robolectric's camera offers 320x240 and 640x480.
        assertEquals(camera.new Size(640, 480), camera.getParameters().getPreviewSize());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertTrue(shadowOf(camera).isPreviewing());

        // A second change, as on a resize, releases that camera before it opens one again.
        changeSurface(call);
        assertTrue(shadowOf(camera).isReleased());
        camera = call.cameraman;
        assertTrue(shadowOf(camera).isPreviewing());

        // Back must stop the preview; the release is checked only after the surface is destroyed.
        call.onBackPressed();
        assertFalse(shadowOf(camera).isPreviewing());

        SurfaceView surface = call.findViewById(R.id.surfaceview);
        for (SurfaceHolder.Callback callback : callbacksOf(surface)) {
            callback.surfaceDestroyed(surface.getHolder());
        }
        assertTrue(shadowOf(camera).isReleased());
        assertNull(call.cameraman);
    }

    /**
     * Runs the same checks on either call screen, given its class and the raw clip it must play.
     */
    private void assertCallScreen(Class<? extends Activity> screen, int clip) {
        Activity call = open(screen);
        VideoView video = call.findViewById(R.id.video);
        assertEquals(uriOf(clip), shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        tap(call, R.id.shoot);
        assertTrue(playerOf(R.raw.shooting).isPlaying());
        // A tap on shoot must not start the controle player as well.
        assertFalse(playerOf(R.raw.controle).isPlaying());
        tap(call, R.id.controle);
        assertTrue(playerOf(R.raw.controle).isPlaying());

        // Before loadAds the cut button opens nothing, so the screen waits for its interstitial
        // before leaving.
        assertOpensNothing(call, R.id.c3_cut);
        loadAds();
        assertOpens(call, R.id.c3_cut, MainActivity1.class);
        call.onBackPressed();
        assertStarted(call, MainActivity1.class);
    }

    /**
     * Matches on the same resource URI the screen gave its players; the AssertionError names that
     * URI when no such player was created.
     */
    private MediaPlayer playerOf(int sound) {
        for (MediaPlayer player : players) {
            if (DataSource.toDataSource(uriOf(sound)).equals(shadowOf(player).getDataSource())) {
                return player;
            }
        }
        throw new AssertionError("no player for " + uriOf(sound));
    }

    /**
     * Calls surfaceChanged on every registered callback, as Android would after the surface's
     * format or size changes.
     */
    private static void changeSurface(Activity call) {
        SurfaceView surface = call.findViewById(R.id.surfaceview);
        for (SurfaceHolder.Callback callback : callbacksOf(surface)) {
            callback.surfaceChanged(surface.getHolder(), 0, 120, 160);
        }
    }

    /** Robolectric's SurfaceView never calls its holder's callbacks itself. */
    private static Set<SurfaceHolder.Callback> callbacksOf(SurfaceView surface) {
        return shadowOf(surface).getFakeSurfaceHolder().getCallbacks();
    }

    private static String uriOf(int raw) {
        return "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw;
    }
}
