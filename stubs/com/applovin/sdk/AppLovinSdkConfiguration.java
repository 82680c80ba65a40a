/*
 * Stand-in for the AppLovin ad SDK: the configuration handed to the initialization callback.
 */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
