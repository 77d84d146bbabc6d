// Stand-in for the Naver login SDK (not served): without a signed-in user the profile call fails.
package com.navercorp.nid.oauth

import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfileResponse

class NidOAuthLogin {
    fun callProfileApi(callback: NidProfileCallback<NidProfileResponse>) {
        if (NaverIdLoginSDK.getAccessToken() == null) {
            callback.onFailure(401, "Not logged in")
        } else {
            callback.onError(503, "Naver profile API is not available")
        }
    }
}
