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
 * Age choice screen. Both age buttons open activity21 and require a ready interstitial, while the
 * back button opens activity01 without an ad.
 */
public class activity11 extends AppCompatActivity {

    ImageButton under18Button, up18Button, backButton;

    private MaxInterstitialAd interstitialAd;
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Current native ad, kept so it can be destroyed when replaced. It is null until the first
     * successful load.
     */
    private MaxAd nativeAd;

    /**
     * Requests one native ad into native_ad_layout. This is called only from the SDK
     * initialization callback.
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
                    // Destroy the old ad before its reference is lost in the assignment below.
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

            // Reload after each show. Until this load finishes, isReady() does not return true, so
            // age taps in that window are ignored. onAdLoadFailed retries a failed load.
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
                // as both age buttons wait for a ready ad.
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
     * OpenDifficultyForUp18 and OpenDifficultyForUnder18 start the same screen; they differ only
     * in which button calls them.
     */
    public void OpenDifficultyForUp18(){

        startActivity(new Intent(this,activity21.class));

    }


    public void OpenDifficultyForUnder18(){

        startActivity(new Intent(this,activity21.class));

    }


    public void OpenStartScreen(){

        startActivity(new Intent(this,activity01.class));

    }


    protected void onCreate(Bundle savedInstanceState)  {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_1);

        // ad Applovin
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // Only the native ad is deferred to this callback; the interstitial is built right after.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration )
            {
                // AppLovin SDK is initialized, start loading ads
                CreateNativeAd();
            }
        } );


        // This has to run before the listeners below can fire, since they call isReady() without a
        // null check.
        LoadInterstitialAd();

        up18Button = findViewById(R.id.up18);
        under18Button = findViewById(R.id.under18);
        backButton = findViewById(R.id.back);


        up18Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isReady())
                {
                    // The next screen opens as soon as showAd returns, without waiting for
                    // onAdHidden.
                    interstitialAd.showAd();
                    OpenDifficultyForUp18();

                }

            }
        });


        under18Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isReady())
                {
                    interstitialAd.showAd();
                    OpenDifficultyForUnder18();

                }

            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back needs no ready ad, so it always navigates.
                OpenStartScreen();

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
