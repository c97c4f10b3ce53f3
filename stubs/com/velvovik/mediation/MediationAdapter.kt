// Stand-in for the host mediation SDK, which can't be had here: just what MadexAdapter calls.
package com.velvovik.mediation

import android.content.Context
import kotlin.reflect.KClass

/**
 * The adapter base that the host loads a network through. The host sets the app id, the privacy
 * settings, the debug mode and the context, and reads back what onInitialized reported.
 */
abstract class MediationAdapter(val network: String) {
    private var appId = ""
    var privacy = MediationPrivacy()
    var debugMode = false
    lateinit var context: Context

    /** Null until onInitialized is called, then "" for success or the error. */
    var initResult: String? = null
        private set

    fun getAppID() = appId

    fun setAppID(id: String) {
        appId = id
    }

    fun getPrivacySettings() = privacy

    fun getSettings() = MediationSettings(debugMode)

    fun getContextService() = ContextService(context)

    fun onInitialized(error: String? = null) {
        initResult = error ?: ""
    }

    abstract fun getIntegrationError(context: Context): String?
    abstract fun getVerifyError(): String?
    abstract fun prepareSettings(info: MediationInfo)
    abstract fun getVersionAndVerify(): String
    abstract fun initMain()
    abstract fun onDebugModeChanged(debug: Boolean)
    abstract fun onUserPrivacyChanged(privacy: MediationPrivacy)
    abstract fun isInitialized(): Boolean
    abstract fun initInterstitial(info: MediationInfo): MediationAgent
    abstract fun initRewarded(info: MediationInfo): MediationAgent
    abstract val adapterVersion: String
    abstract val requiredVersion: String
    abstract val networkClass: KClass<*>
}

class MediationSettings(private val debugMode: Boolean) {
    fun getDebugMode() = debugMode
}

class ContextService(private val context: Context) {
    fun getContext() = context
}
