/*
 * Each method forwards directly to LoginApi and returns its result unchanged. Together they cover
 * member info, login data, login-info updates and logout.
 */
package com.torsalor.mop.domain.usecase

import app.api.LoginApi
import com.google.gson.JsonObject
import com.torsalor.mop.data.model.LoginData
import java.util.HashMap
import javax.inject.Inject
import okhttp3.ResponseBody

class LoginUseCase @Inject constructor(private val loginRepository: LoginApi,
                                       ) {

    suspend fun fetchMemberInfo(): ResponseBody? {
        // Returns the raw response body.
        return loginRepository.getMemberInfo()
    }

    suspend fun fetchLoginData() : LoginData? {
        return loginRepository.getLoginData()
    }

    /**
     * The map is passed through as given; its keys are not checked here.
     */
    suspend fun updateLoginInfo(map : HashMap<String, Any?>) : JsonObject? {
        return loginRepository.updateLoginInfo(map)
    }

    //    로그아웃 처리 해주는 것
    suspend fun logout() :  JsonObject? {
        return loginRepository.logout()
    }

}
