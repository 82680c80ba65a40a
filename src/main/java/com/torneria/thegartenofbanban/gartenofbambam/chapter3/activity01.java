package com.torneria.thegartenofbanban.gartenofbambam.chapter3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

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
 * Start screen. The start button leads to activity11, but only when an interstitial is ready;
 * until then taps do nothing.
 */
public class activity01 extends AppCompatActivity {

    ImageButton startButton;
    private MaxInterstitialAd interstitialAd;
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Held so the previous native ad can be destroyed when a new one arrives. It is null before
     * the first load.
     */
    private MaxAd nativeAd;

    /**
     * Loads one native ad into native_ad_layout. This runs only from the SDK initialization
     * callback.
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
                    // Release the old ad before the field is overwritten, otherwise it can no
                    // longer be destroyed.
                    nativeAdLoader.destroy( nativeAd );
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                adLayout.removeAllViews();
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


    private void LoadInterstitialAd() {
        interstitialAd = new MaxInterstitialAd("af07541ec2f9d2f0", this);
        MaxAdListener maxAdListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
            }

            // Preloading after the ad closes is what lets the next isReady() check pass. A failed
            // load is retried in onAdLoadFailed.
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
                // as the start button waits for a ready ad.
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


    public void OpenAgeChoice(){


        startActivity(new Intent(this,activity11.class));

    }


    protected void onCreate(Bundle savedInstanceState)  {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_0);

        // ad Applovin
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // Only the native ad waits for initialization; the interstitial is created straight after
        // this call.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration )
            {
                // AppLovin SDK is initialized, start loading ads
                CreateNativeAd();
            }
        } );


        // This must stay in onCreate, because the start button calls interstitialAd.isReady() with
        // no null check.
        LoadInterstitialAd();


        startButton  = findViewById(R.id.start_button);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ( interstitialAd.isReady())
                {
                    // activity11 is started right after showAd returns, without waiting for
                    // onAdHidden.
                    interstitialAd.showAd();
                    OpenAgeChoice();



                }
            }
        });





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
