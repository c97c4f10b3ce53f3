/*
 * Mediation agent that loads and shows one DortanexCore unit and turns DortanexCore's per-unit
 * callbacks into MediationAgent's calls. The unit-id argument of each callback is not compared
 * with unitId, so every event that reaches this listener is reported.
 */
package com.velvovik.adapters.madex

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import dortanex.tech.core.DortanexCore
import dortanex.tech.core.InterstitialListener
import dortanex.tech.unfiled.AdException

/**
 * The interstitial agent: loads and shows its unit through DortanexCore and reports to the host.
 */
open class a_2(private val unitId: String, private val type: Int = DortanexCore.INTERSTITIAL) :
    MediationAgent(), InterstitialListener {

    override fun load(activity: Activity) {
        // listen runs before each load and show, so this agent is the registered listener when
        // that call's events arrive.
        listen()
        DortanexCore.loadAd(activity, type, unitId)
    }

    override fun show(activity: Activity) {
        listen()
        DortanexCore.showAd(activity, type, unitId)
    }

    /**
     * Open so the rewarded subclass can register itself as the rewarded listener instead.
     */
    protected open fun listen() = DortanexCore.setInterstitialListener(this)

    override fun onAdLoaded(adUnitId: String) = onAdLoaded()
    override fun onAdLoadFailed(adUnitId: String, error: AdException) = onAdFailedToLoad(error.description)
    override fun onAdShown(adUnitId: String) = onAdShown()
    override fun onAdShowFailed(adUnitId: String, error: AdException) = onAdFailedToShow(error.description)
    override fun onAdClicked(adUnitId: String) = onAdClicked()
    override fun onAdClosed(adUnitId: String) = onAdClosed()
}
