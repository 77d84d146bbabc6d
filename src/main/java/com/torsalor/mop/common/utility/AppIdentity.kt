/*
 * Computes a SHA-256 digest of the app's first signing certificate and encodes it as Base64 on one
 * line. Any exception while reading or hashing gives the default instead of failing.
 */
package com.torsalor.mop.common.utility

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import java.security.MessageDigest

/**
 * 앱 서명 인증서 정보
 */
object AppIdentity {

    /**
     * 앱 서명 인증서의 SHA-256 해시 (Base64). 서명 정보를 읽을 수 없으면 빈 문자열.
     */
    @Suppress("deprecation")
    fun getAppSignatureHash(context: Context): String = runCatching {
        // From Android P on, signingInfo supplies apkContentsSigners. Older versions read the
        // signatures field of PackageInfo.
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners
        } else {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        // Only the first signer is hashed, so with several signers the others do not affect the
        // result.
        val signature = signatures?.firstOrNull() ?: return@runCatching ""
        val digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
        Base64.encodeToString(digest, Base64.NO_WRAP)
    }.getOrDefault("")
}
