/*
 * Plays a bundled video in a VideoView while a SurfaceView drawn above it shows the live
 * front-camera preview, so the screen looks like a video call. The SurfaceHolder callbacks run the
 * camera. surfaceChanged opens it, picks the largest preview size and starts the preview,
 * surfaceDestroyed stops and frees it, and the shared cameraman field holds it in between.
 * onCreate starts the ad SDK, whose init callback builds and loads one interstitial that its
 * listener keeps reloading. The cut button shows a ready interstitial and opens MainActivity1, and
 * the shoot and control buttons play short sounds that onDestroy releases.
 */
package com.torneria.thegartenofbanban.gartenofbambam.chapter3;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.io.IOException;
import java.util.List;
import java.util.Random;

public class video_call31 extends AppCompatActivity implements SurfaceHolder.Callback {
    public int recall;
    /**
     * Set only by a surfaceChanged that had the camera permission and cleared by surfaceDestroyed;
     * onBackPressed checks it for null.
     */
    public Camera cameraman;
    private SurfaceHolder surfaceHolder;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /**
     * Stays null until the SDK init callback runs LoadInterstitialAd, which is why the cut
     * listener tests it before isReady().
     */
    private MaxInterstitialAd interstitialAd;
    ImageButton cutButton , controlButton , shootButton;
    private MediaPlayer soundShooting , soundControle;

    public void OpenMenu () {
        startActivity(new Intent(this, MainActivity1.class));}

    /**
     * Only the SDK init callback calls this. The same instance is reloaded after each close or
     * failure, so isReady() can turn true again for the next cut tap.
     */
    private void LoadInterstitialAd () {
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this );
        MaxAdListener adListener = new MaxAdListener()
        {
            @Override
            public void onAdLoaded( final MaxAd ad ) { }

            @Override
            public void onAdDisplayFailed( final MaxAd ad, final MaxError error ) { interstitialAd.loadAd(); }

            @Override
            public void onAdDisplayed( final MaxAd ad ) { }

            @Override
            public void onAdClicked( final MaxAd ad ) { }

            @Override
            public void onAdHidden( final MaxAd ad ) { interstitialAd.loadAd(); }

            @Override
            public void onAdLoadFailed( final String adUnitId, final MaxError error ) {
                // Interstitial ad failed to load. Try again after a pause while this screen lives,
                // as the cut button waits for a ready ad.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // The delayed task still runs after the activity is gone, hence the
                    // isDestroyed() check. Each failed load posts another retry, so retries repeat
                    // every 3000 ms until one succeeds.
                    if (!isDestroyed()) {
                        interstitialAd.loadAd();
                    }
                }, 3000);
            }

        };
        interstitialAd.setListener( adListener );
        interstitialAd.loadAd();
    }


    public void initiateADSApplovin (){
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                    {
                        LoadInterstitialAd();
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // The camera is null here when none was opened. Only the preview is stopped and
        // surfaceDestroyed frees the camera. super.onBackPressed() isn't called, so this activity
        // is not finished and MainActivity1 opens on top of it.
        if (cameraman != null) {
            cameraman.stopPreview();
        }
        startActivity(new Intent(this , MainActivity1.class));
            }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_callactivity);


        // nextInt(2) returns 0 or 1, selecting one of the two branches below.
        recall = new Random().nextInt(2);

        shootButton = findViewById(R.id.shoot);
        controlButton = findViewById(R.id.controle);
        cutButton = findViewById(R.id.c3_cut);

        initiateADSApplovin();

        VideoView videoViewer = findViewById(R.id.video);
        SurfaceView mySurfaceView = findViewById(R.id.surfaceview);

        if (recall == 1) {
            videoViewer.setVideoURI( Uri.parse( "android.resource://" + getPackageName() + "/" + R.raw.first ) );
        } else if (recall == 0 ){
            videoViewer.setVideoURI( Uri.parse( "android.resource://" + getPackageName() + "/" + R.raw.first ) );
        }

        // VideoView holds playback until the video is prepared, so start() can follow setVideoURI
        // directly.
        videoViewer.start();


        // Registering this activity as the callback ties the camera's life to the surface's. The
        // type call is ignored on newer Android versions, which set it themselves.
        surfaceHolder = mySurfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);


        // Both views draw on separate surfaces. These calls place the camera surface above the
        // video's so the preview shows over the playing video.
        videoViewer.setZOrderOnTop(false);
        mySurfaceView.setZOrderOnTop(true);
        mySurfaceView.setZOrderMediaOverlay(true);

        cutButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraman.stopPreview();
                startActivity(new Intent(video_call31.this, activity_lasts1.class));
                if ( interstitialAd.isReady() )
                { interstitialAd.showAd(); }
            }
        } );

        soundShooting = MediaPlayer.create( this , R.raw.shooting );
        shootButton .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the sound is still playing, start() lets it go on; if it has ended, the sound
                // plays again from the beginning.
                soundShooting.start();
            }
        } );

        soundControle = MediaPlayer.create( this , R.raw.controle );
        controlButton .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundControle.start();
            }
        } );


        // Replaces the listener set on the same button above
        cutButton .setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no ad is ready, including before SDK init, the tap does nothing, and the
                // menu opens only together with a shown ad.
                if ( interstitialAd != null && interstitialAd.isReady() ) {
                    interstitialAd.showAd();
                    OpenMenu();
                }
            }
        } );

    }

    @Override
    public void onResume () {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The players hold native resources until they are released. create() gives null when a
        // sound can't be prepared.
        if (soundShooting != null) {
            soundShooting.release();
        }
        if (soundControle != null) {
            soundControle.release();
        }
        super.onDestroy();
    }


    /**
     * Left empty because surfaceChanged is called at least once after creation, with the size, and
     * opens the camera there.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The permission is only checked here; MainActivity1 asks for it. Without it no camera is
        // opened and cameraman stays null.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            // A surface can change more than once while it lives, so the camera opened on an
            // earlier change is released first.
            if (cameraman != null) {
                cameraman.release();
            }
            // Camera ids are not facing constants, so the front camera's id is looked up.
            int frontCamera = 0;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // Every id is checked, so with two front cameras the later id wins, and with none id 0
            // is opened.
            for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
                Camera.getCameraInfo(id, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    frontCamera = id;
                }
            }
            cameraman = Camera.open(frontCamera);

            Camera.Parameters parameters = cameraman.getParameters();
            List<Camera.Size> sizes = cameraman.getParameters().getSupportedPreviewSizes();
            Camera.Size optimalSize = sizes.get(0);

            // Pick the largest supported preview size
            for (int i = 1; i < sizes.size(); i++) {
                // Compares pixel areas. With 640x480 (307200) first and 1280x720 (921600) next,
                // 1280x720 is kept. On equal areas the earlier size stays, as the test is strict.
                if ((sizes.get(i).width * sizes.get(i).height) > (optimalSize.width * optimalSize.height)) {
                    optimalSize = sizes.get(i);
                }
            }

            parameters.setPreviewSize(optimalSize.width, optimalSize.height);
            // Turns the preview 90 degrees clockwise, a fixed value that doesn't follow the
            // device's rotation.
            cameraman.setDisplayOrientation(90);

            cameraman.setParameters(parameters);
            try {
                cameraman.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                // The trace is printed and startPreview below still runs.
                e.printStackTrace();
            }
            cameraman.startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (cameraman == null) {
            return;
        }
        cameraman.stopPreview();
        cameraman.release();
        // Cleared so onBackPressed and the next surfaceChanged don't touch the released camera.
        cameraman = null;
    }
}
