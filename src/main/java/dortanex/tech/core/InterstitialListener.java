/*
 * Its own type, so the core can keep interstitial and rewarded listener slots apart.
 */
package dortanex.tech.core;

public interface InterstitialListener extends AdUnitListener {
}
