/*
 * Adds the reward callback to the interstitial forwarding. It keeps its own typed field because
 * the superclass's private field holds the listener only as an InterstitialAdapterListener.
 */
package dortanex.tech.adapters.dortanex;

import dortanex.tech.dsp.unfiled.RewardedAdCallbacks;
import dortanex.tech.unfiled.RewardedAdapterListener;

public class DortanexRewardedListener extends DortanexInterstitialListener implements RewardedAdCallbacks {
    private final RewardedAdapterListener listener;

    public DortanexRewardedListener(RewardedAdapterListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public void onRewarded() {
        listener.onAdRewarded();
    }
}
