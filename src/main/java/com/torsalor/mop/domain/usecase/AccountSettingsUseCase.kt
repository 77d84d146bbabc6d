/*
 * Passes account-settings requests straight to MainApi: the login-device list, the push-agreement
 * list and updates to one agreement; no state is kept, so calls can come in any order.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.LoginDeviceData
import com.torsalor.mop.data.model.PushAgreeData
import javax.inject.Inject

class AccountSettingsUseCase @Inject constructor(
    private val repository: MainApi,
) {

    suspend fun getLoginDevices(): List<LoginDeviceData>? {
        return repository.getLoginDevices()
    }

    suspend fun getPushAgreeList(): List<PushAgreeData>? {
        // The agreement codes go as one array under "agreeItems", and a null list from the API is
        // passed back as is.
        return repository.getPushAgreements(
            hashMapOf<String, Any>(
                "agreeItems" to arrayOf(
                    "AGREE09",
                    "AGREE16",
                    "AGREE05",
                    "AGREE06",
                    "AGREE12"
                )
            )
        )
    }

    suspend fun updatePushAgree(agreeDivCd: String, agreeAt: String) {
        // Both values are sent exactly as given, with no check on their format.
        repository.updatePushAgree(
            hashMapOf<String, Any>(
                "policAgreeDivCd" to agreeDivCd,
                "policAgreeAt" to agreeAt
            )
        )
    }
}
