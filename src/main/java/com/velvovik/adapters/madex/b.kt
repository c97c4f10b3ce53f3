/*
 * Rewarded form of the agent: it passes the rewarded type, registers through setRewardedListener,
 * and reports onUserRewarded as onAdRewarded.
 */
package com.velvovik.adapters.madex

import dortanex.tech.core.DortanexCore
import dortanex.tech.core.RewardedListener

/**
 * The rewarded agent: the interstitial agent's work for a rewarded unit, and the reward.
 */
class b(unitId: String) : a_2(unitId, DortanexCore.REWARDED), RewardedListener {
    override fun listen() = DortanexCore.setRewardedListener(this)
    override fun onUserRewarded(adUnitId: String) = onAdRewarded()
}
