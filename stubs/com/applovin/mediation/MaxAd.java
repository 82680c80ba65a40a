/*
 * Stand-in for the AppLovin ad SDK: an ad that was loaded.
 */
package com.applovin.mediation;

public interface MaxAd {
}
