// Stand-in for the host mediation SDK, which can't be had here: just what the agents call.
package com.velvovik.mediation

import android.app.Activity

/**
 * An ad that the host loads and shows through a network's agent; the agent reports back through
 * the callbacks below, which hand each event by name to the host's listener.
 */
abstract class MediationAgent {
    fun interface Listener {
        fun onEvent(event: String)
    }

    var listener = Listener {}

    abstract fun load(activity: Activity)
    abstract fun show(activity: Activity)

    fun onAdLoaded() = listener.onEvent("onAdLoaded")
    fun onAdFailedToLoad(error: String?) = listener.onEvent("onAdFailedToLoad: $error")
    fun onAdShown() = listener.onEvent("onAdShown")
    fun onAdFailedToShow(error: String?) = listener.onEvent("onAdFailedToShow: $error")
    fun onAdClicked() = listener.onEvent("onAdClicked")
    fun onAdClosed() = listener.onEvent("onAdClosed")
    fun onAdRewarded() = listener.onEvent("onAdRewarded")
}
