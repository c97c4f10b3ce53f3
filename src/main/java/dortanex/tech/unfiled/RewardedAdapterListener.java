/*
 * Passed to loadRewarded and showRewarded of MediationAdapter.
 */
package dortanex.tech.unfiled;

/**
 * A rewarded ad reports what an interstitial does, and its reward.
 */
public interface RewardedAdapterListener extends InterstitialAdapterListener {
    void onAdRewarded();
}
