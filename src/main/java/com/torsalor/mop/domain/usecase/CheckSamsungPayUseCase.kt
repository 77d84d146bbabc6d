/*
 * Asks a remote wallet endpoint whether this device model supports the wallet service and reduces
 * the answer to a Boolean. The request URL is built from a configured base URL, a fixed path and
 * query parameters, then fetched through MainApi and read as JSON.
 */
package com.torsalor.mop.domain.usecase

import android.os.Build
import app.api.MainApi
import app.config.ImageUrlConfig
import javax.inject.Inject
import org.json.JSONObject

class CheckSamsungPayUseCase @Inject constructor(
    private val repository: MainApi,
) {

    suspend fun isSamsungPayAvailable(): Boolean {
        val modelName = Build.MODEL
        val url = buildAvailableUrl(modelName, null, "WALLET")
        val body = repository.checkSamsungPay(url)
        // Any failure inside, such as a null body, malformed JSON or a missing key, yields false
        // instead of an exception.
        return runCatching {
            val res = JSONObject(body!!.string())
            val resultCode = res.getString("resultCode")
            val resultMessage = res.getString("resultMessage")
            // True only when resultCode is "0", resultMessage is "SUCCESS" and available is true.
            return@runCatching "0" == resultCode && "SUCCESS" == resultMessage && res.getBoolean("available")
        }.getOrDefault(false)
    }

    private fun buildAvailableUrl(
        modelName: String,
        countryCode: String?,
        serviceType: String
    ): String {
        return buildString {
            append(ImageUrlConfig.walletApiUrl)
            append("/")
            append(PATH)
            append("?")
            append(KEY_SERVICE_TYPE).append("=").append(serviceType)
            append("&")
            append(KEY_MODEL_NAME).append("=").append(modelName)
            // The only caller here passes a null country code, so the URL ends after the model,
            // e.g. <base>/wallet/cmn/v2.0/device/available?serviceType=WALLET&modelName=<model>.
            if (!countryCode.isNullOrEmpty()) {
                append("&")
                append(KEY_COUNTRY_CODE).append("=").append(countryCode)
            }
        }
    }

    companion object {
        private const val PATH = "wallet/cmn/v2.0/device/available"
        private const val KEY_SERVICE_TYPE = "serviceType"
        private const val KEY_COUNTRY_CODE = "countryCode"
        private const val KEY_MODEL_NAME = "modelName"
    }
}
