// Stand-in for the host mediation SDK, which can't be had here: just what MadexAdapter calls.
package com.velvovik.mediation

import org.json.JSONObject

/**
 * A network's settings as the host hands them over: interId("Id") reads "interId", rewardId("Id")
 * reads "rewardId".
 */
class MediationInfo(private val settings: JSONObject) {
    fun readSettings() = Settings()

    inner class Settings {
        fun optString(name: String, fallback: String): String = settings.optString(name, fallback)
        fun interId(name: String): String = settings.optString("inter$name")
        fun rewardId(name: String): String = settings.optString("reward$name")
    }
}
