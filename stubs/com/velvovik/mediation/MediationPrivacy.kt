// Stand-in for the host mediation SDK, which can't be had here: just what MadexAdapter calls.
package com.velvovik.mediation

/**
 * The user's privacy flags as the host knows them; null where it doesn't.
 */
class MediationPrivacy(
    private val appliesCOPPA: Boolean? = null,
    private val outSaleCCPA: Boolean? = null,
    private val consentGDPR: Boolean? = null
) {
    fun isAppliesCOPPA(network: String) = appliesCOPPA
    fun isOutSaleCCPA(network: String) = outSaleCCPA
    fun hasConsentGDPR(network: String) = consentGDPR
}
