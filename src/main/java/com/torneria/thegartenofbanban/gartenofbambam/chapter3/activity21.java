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
 * Difficulty screen. Hard, easy and normal all open activity31 and each needs a ready
 * interstitial, while back opens activity11 without an ad.
 */
public class activity21 extends AppCompatActivity {

    ImageButton easyButton,hardButton,normaleButton,backButton;
    private MaxInterstitialAd interstitialAd;
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad now displayed, kept for destruction when a newer one arrives. It is null
     * before the first load.
     */
    private MaxAd nativeAd;

    /**
     * Loads one native ad into native_ad_layout. This runs only after SDK initialization.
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
                    // Release the old ad first, because after the assignment below it can no
                    // longer be reached.
                    nativeAdLoader.destroy( nativeAd );
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                adLayout.removeAllViews();
                // The frame is cleared first so repeated loads never stack ad views.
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

            // This reload and the retry in onAdLoadFailed are the sources of the next ready ad,
            // which all three difficulty buttons need.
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
                // as the difficulty buttons wait for a ready ad.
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

    /**
     * OpenNextForHard, OpenNextForEasy and OpenNextForNormal all start activity31, and the chosen
     * difficulty is not passed along in the Intent.
     */
    public void OpenNextForHard(){

        startActivity(new Intent(this,activity31.class));

    }


    public void OpenNextForEasy(){

        startActivity(new Intent(this,activity31.class));

    }

    public void OpenNextForNormal(){

        startActivity(new Intent(this,activity31.class));

    }

    public void OpenAgeChoice(){

        startActivity(new Intent(this,activity11.class));

    }

    protected void onCreate(Bundle savedInstanceState)  {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_2);

        // ad Applovin
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // Only the native ad waits for this callback; the interstitial does not.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration )
            {
                // AppLovin SDK is initialized, start loading ads
                CreateNativeAd();
            }
        } );


        // This must come before any click, because the listeners below call isReady() on this
        // field without a null check.
        LoadInterstitialAd();

        hardButton = findViewById(R.id.hard);
        easyButton = findViewById(R.id.easy);
        normaleButton = findViewById(R.id.normale);
        backButton = findViewById(R.id.back);


        hardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isReady())
                {
                    // The next screen is started right after showAd returns, without waiting for
                    // onAdHidden.
                    interstitialAd.showAd();
                    OpenNextForHard();

                }

            }
        });


        easyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isReady())
                {
                    interstitialAd.showAd();
                    OpenNextForEasy();

                }

            }
        });


        normaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isReady())
                {
                    interstitialAd.showAd();
                    OpenNextForNormal();

                }

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back is not gated on an ad and always navigates.
                OpenAgeChoice();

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
