package com.torneria.thegartenofbanban.gartenofbambam.chapter3;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Menu screen with three buttons. Each tap opens its screen, and if an interstitial is loaded, it
 * is shown on the same tap. Back presses are swallowed.
 */
public class MainActivity1 extends AppCompatActivity {



    ImageButton videoplay, simulator, gameabout;

    private MaxInterstitialAd interstitialAd;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad currently on screen. It is kept so it can be destroyed when a newer one
     * replaces it, and is null until the first load succeeds.
     */
    public MaxAd nativeAd;

    /**
     * Builds the native loader and requests one ad into native_ad_layout. This is called only
     * after SDK initialization.
     */
    private void CreateNativeAd()
    {
        final FrameLayout adLayout = findViewById( R.id.native_ad_layout );

        nativeAdLoader = new MaxNativeAdLoader( "f8dbeda8f2e8b76a", this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad)
            {
                // Cleanup any pre-existing native ad to prevent memory leaks.
                if ( nativeAd != null ) {
                    // Destroy the previous ad before nativeAd is overwritten, or its reference is
                    // lost and it can no longer be released.
                    nativeAdLoader.destroy( nativeAd );
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                adLayout.removeAllViews();
                // Clearing the frame first keeps at most one ad view in it when loads repeat.
                adLayout.addView( nativeAdView );
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Native ad load failed
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Native ad clicked
            }
        });
        nativeAdLoader.loadAd();
    }


    /**
     * Creates the interstitial and starts the first load. After each show, isReady() does not
     * return true again until the reload in onAdHidden finishes.
     */
    private void LoadInterstitialAd() {
        interstitialAd = new MaxInterstitialAd("af07541ec2f9d2f0", this);
        MaxAdListener maxAdListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
            }

            // Reloading here keeps an ad queued for the next tap; onAdLoadFailed retries a failed
            // load.
            @Override
            public void onAdHidden(final MaxAd ad) {
                // Interstitial ad is hidden. Pre-load the next ad
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(final MaxAd ad) {


            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                // Interstitial ad failed to load. Try again after a pause while this screen lives,
                // so that later taps can show one.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (!isDestroyed()) {
                        interstitialAd.loadAd();
                    }
                }, 3000);
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                // Interstitial ad failed to display. Pre-load the next ad, as onAdHidden won't come.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {

            }

        };
        interstitialAd.setListener(maxAdListener);

        // Load the first ad
        interstitialAd.loadAd();
    }

    public void initiateADSApplovin()
    {
        // Make sure to set the mediation provider value to "max" to ensure proper functionality

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // Both ads are created inside this callback, so interstitialAd stays null until
        // initialization finishes, which is why the click handlers check for null.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration )
            {
                // AppLovin SDK is initialized, start loading ads
                CreateNativeAd();
                LoadInterstitialAd();

            }
        } );
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_4main);

        // ad Applovin

        initiateADSApplovin();

        // The call screens only check the camera permission, so it is asked for here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }

        // Button

        videoplay = findViewById(R.id.videoplay);
        simulator = findViewById(R.id.simulator);
        gameabout = findViewById(R.id.gameabout);


        gameabout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
              // Navigation does not depend on the ad. The screen opens even when no interstitial
              // is ready, and nothing waits for onAdHidden.
              startActivity(new Intent(MainActivity1.this,
                      gameone.class));
              // The interstitial only exists once the SDK has been initialized
              if (interstitialAd != null && interstitialAd.isReady())
              {
                  interstitialAd.showAd();

              }
            }
        });

        // Button Play video

        videoplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(MainActivity1.this,
                        video_call31.class));
                if (interstitialAd != null && interstitialAd.isReady())
                {
                    interstitialAd.showAd();

                }
            }
        });


        // Button Simulator

        simulator.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(MainActivity1.this,
                       video_call61.class));

                if (interstitialAd != null && interstitialAd.isReady())
                {
                    interstitialAd.showAd();

                }
            }
        });






    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and results for any other code are ignored.
        switch (requestCode) {
            case 1 : {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On grant this opens the same screen as the video button.
                    startActivity(new Intent(MainActivity1.this, video_call31.class));

                } else {
                    // Permission denied.
                    Toast.makeText(this, "Camera  permission needed", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }


    @Override
    protected void onDestroy() {
        // The loader exists only once the SDK has initialized.
        if (nativeAdLoader != null) {
            if (nativeAd != null) {
                nativeAdLoader.destroy( nativeAd );
            }
            nativeAdLoader.destroy();
        }
        super.onDestroy();
    }
}
