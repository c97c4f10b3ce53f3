/*
 * Callbacks that each carry a unit id. The core's UnitState calls them with the id it was created
 * with, for interstitial, rewarded and banner listeners alike.
 */
package dortanex.tech.core;

import dortanex.tech.unfiled.AdException;

/**
 * What an ad unit reports. A banner neither fails to show nor closes.
 */
public interface AdUnitListener {
    void onAdLoaded(String adUnitId);

    void onAdLoadFailed(String adUnitId, AdException error);

    void onAdShown(String adUnitId);

    void onAdShowFailed(String adUnitId, AdException error);

    void onAdClicked(String adUnitId);

    void onAdClosed(String adUnitId);
}
