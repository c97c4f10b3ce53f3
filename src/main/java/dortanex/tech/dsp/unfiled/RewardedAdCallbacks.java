/*
 * Extends the fullscreen ad callbacks with one call for a granted reward.
 */
package dortanex.tech.dsp.unfiled;

public interface RewardedAdCallbacks extends FullscreenAdCallbacks {
    void onRewarded();
}
