/*
 * Reads and updates notification consent settings through the API, building the request maps from
 * push type codes and yes/no values.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import app.types.PushType
import app.types.YesNo
import com.torsalor.mop.data.model.AgreeSettingData
import com.torsalor.mop.data.model.TermsListData
import javax.inject.Inject
import org.json.JSONObject

class PushSettingUseCase @Inject constructor(private val repository: MainApi) {

    suspend fun getAgreeList(list: List<PushType>): List<AgreeSettingData>? {
        val request = HashMap<String, Any>().also {
            // Sends the codes as a list under agreeCodes, in the order they are given.
            it["agreeCodes"] = list.map { item -> item.code }
        }

        return repository.getAgreeSettings(request)
    }

    suspend fun getTermsList(): List<TermsListData>? {
        return repository.getTermsList()
    }

    suspend fun setAgreeList(list: List<Pair<PushType, YesNo>>): Boolean {
        return kotlin.runCatching {
            val data = list.map {
                // Builds one entry for each pair, holding the consent code and its yes/no value.
                val request = HashMap<String, Any>().also { item ->
                    item["policAgreeDivCd"] = it.first.code
                    item["policAgreeAt"] = it.second.value
                }
                request
            }
            val request = HashMap<String, Any>().also {
                it["data"] = data
            }
            var responseObj = repository.setAgreeList(request)
            // The method returns true only when statCd is "0"; a null body, unparsable JSON or a
            // missing statCd throws, and runCatching maps that to "-1", which gives false.
            JSONObject(responseObj!!.string()).getString("statCd")
        }.getOrDefault("-1") == "0"
    }
}
