// Stand-in for the Naver login SDK (not served).
package com.navercorp.nid.profile.data

data class NidProfile(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
)

data class NidProfileResponse(
    val resultCode: String? = null,
    val message: String? = null,
    val profile: NidProfile? = null,
)
