/*
 * Stand-in for the Google Mobile Ads rewarded ad (an ad service, not served here).
 * The outlet adapters only declare a field of this type; it loads and shows nothing.
 */
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
