/*
 * Stand-in for the AppLovin ad SDK, which talks to an ad service that can't be reached here.
 * A load hands a placeholder ad view to the listener on the main thread after a short wait,
 * with no network call.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {

    private static final long LOAD_MILLIS = 500;

    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() { });
            }
        }, LOAD_MILLIS);
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
