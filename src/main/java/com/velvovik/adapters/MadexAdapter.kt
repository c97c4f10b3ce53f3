/*
 * Connects the Madex SDK to the mediation framework. It blocks setup under COPPA or CCPA and
 * validates the app ID, which prepareSettings fills from the network settings when none is set.
 * initMain then pushes the debug and GDPR consent state into the SDK and starts SDK initialization
 * with this adapter as listener. The SDK reports back through onInitializeSuccess or
 * onInitializeFailed, and both end in onInitialized.
 */
package com.velvovik.adapters

import android.content.Context
import android.os.Build
import com.velvovik.adapters.madex.a_2
import com.velvovik.adapters.madex.b
import com.velvovik.mediation.MediationAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.MediationPrivacy
import kotlin.reflect.KClass
import dortanex.tech.core.InitializationListener
import dortanex.tech.dsp.presentation.activities.InterstitialAdActivity
import dortanex.tech.core.DortanexCore as Madex
import dortanex.tech.unfiled.AdException

class MadexAdapter : MediationAdapter("Madex"), InitializationListener {

    private fun appId(): String = getAppID()

    override fun getIntegrationError(context: Context): String? {
        // Only an explicit true blocks; a null flag counts as unrestricted.
        return if (getPrivacySettings().isAppliesCOPPA("Madex") == true ||
            getPrivacySettings().isOutSaleCCPA("Madex") == true
        ) "Madex Ads does not provide monetization under the COPPA or CCPA restrictions."
        else null
    }

    override fun getVerifyError(): String? {
        val appId = appId()
        // Checks run in order, so an empty ID reports "empty" rather than "invalid"; any non-empty
        // ID whose length is not exactly 36, such as one of 35 characters, is rejected.
        return when {
            appId.isEmpty() -> "Publisher ID is empty"
            appId.length != 36 -> "Publisher ID is invalid"
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 -> "Not supported below Android 5.1"
            else -> null
        }
    }

    override fun prepareSettings(info: MediationInfo) {
        // An ID already set is kept; a missing "appId" key yields an empty string, which
        // getVerifyError then reports.
        if (appId().isEmpty()) {
            setAppID(info.readSettings().optString("appId", ""))
        }
    }

    override fun getVersionAndVerify(): String {
        return Madex.getSdkVersion()
    }

    override fun initMain() {
        val integrationError = getIntegrationError(getContextService().getContext())
        // A privacy restriction ends initialization here, so Madex.initialize is never called.
        if (integrationError != null) {
            onInitialized(integrationError)
            return
        }
        // Debug and consent are applied before initialize, so the SDK starts with the current
        // state.
        onDebugModeChanged(getSettings().getDebugMode())
        onUserPrivacyChanged(getPrivacySettings())
        Madex.initialize(appId(), this)
    }

    override fun onDebugModeChanged(debug: Boolean) {
        Madex.enableDebug(debug)
    }

    override fun onUserPrivacyChanged(privacy: MediationPrivacy) {
        val consentGDPR = privacy.hasConsentGDPR("Madex")
        // Unknown consent leaves the SDK's consent setting unchanged.
        if (consentGDPR != null) {
            Madex.setUserConsent(consentGDPR)
        }
    }

    override fun isInitialized(): Boolean {
        return Madex.isInitialized()
    }

    override fun initInterstitial(info: MediationInfo): MediationAgent {
        val unitId = info.readSettings().interId("Id")
        return a_2(unitId)
    }

    override fun initRewarded(info: MediationInfo): MediationAgent {
        val unitId = info.readSettings().rewardId("Id")
        return b(unitId)
    }

    override fun onInitializeSuccess() {
        onInitialized()
    }

    override fun onInitializeFailed(error: AdException?) {
        // A null exception passes a null description.
        onInitialized(error?.description)
    }

    override val adapterVersion: String get() = "1.2.2.0"
    override val requiredVersion: String get() = "1.2.2"
    override val networkClass: KClass<*> get() = InterstitialAdActivity::class
}
