/*
 * Connects the YsoNetwork SDK to the mediation base class, supplying version strings and a network
 * class, and finishing initialization according to the device API level.
 */
package com.velvovik.adapters

import android.os.Build
import com.velvovik.mediation.core.MediationAdapterBase
import com.velvovik.mediation.core.MediationInitAdRequest
import com.cleversolutions.ads.AdError
import com.ysocorp.ysonetwork.YsoNetwork
import com.ysocorp.ysonetwork.webview.YNWebViewActivity
import kotlin.reflect.KClass

class YsoNetworkAdapter : MediationAdapterBase() {
    override val sdkVersion: String get() = YsoNetwork.getSdkVersion()
    override val adapterVersion: String get() = "0.4.0-beta5"
    override val networkClass: KClass<out Any> get() = YNWebViewActivity::class

    override fun initAds(request: MediationInitAdRequest) {
        // Below API 23 the request fails with code 0 and returns early, so each request gets
        // exactly one callback.
        if (Build.VERSION.SDK_INT < 23) {
            request.onFailure(AdError(0, "Support API 23 minimum"))
            return
        }
        request.onSuccess()
    }
}
