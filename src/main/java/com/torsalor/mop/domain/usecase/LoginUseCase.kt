package com.torsalor.mop.domain.usecase

import app.api.LoginApi
import com.google.gson.JsonObject
import com.torsalor.mop.data.model.LoginData
import java.util.HashMap
import javax.inject.Inject
import okhttp3.ResponseBody

class LoginUseCase @Inject constructor(private val loginRepository: LoginApi,
                                       ) {

    //    로그아웃 처리 해주는 것
    suspend fun logout(): ResponseBody? {
        // This calls getLoginPage on the repository, not a dedicated logout call, and returns the
        // raw response body.
        return loginRepository.getLoginPage()
    }

    suspend fun fetchLoginData() : LoginData? {
        return loginRepository.login()
    }

    suspend fun login(map : HashMap<String, Any?>) : JsonObject? {
        return loginRepository.updateLoginInfo(map)
    }

    suspend fun fetchLoginStatus() :  JsonObject? {
        // This delegates to the repository's logout call despite the method name.
        return loginRepository.logout()
    }

}
