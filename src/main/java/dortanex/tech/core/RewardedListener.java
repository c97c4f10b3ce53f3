/*
 * Adds the reward event, which the core sends only to the rewarded listener.
 */
package dortanex.tech.core;

public interface RewardedListener extends AdUnitListener {
    void onUserRewarded(String adUnitId);
}
