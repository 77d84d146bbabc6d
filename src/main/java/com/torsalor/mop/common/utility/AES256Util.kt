/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, keyed by default from the
 * app signature hash read through the application instance. Both directions build the key and IV
 * from the same key string, so only decrypt with that same string can read what encrypt produced.
 * Ciphertext is carried as Base64 text.
 */
package com.torsalor.mop.common.utility

import android.util.Base64
import com.torsalor.mop.BaseApplication
import com.orhanobut.logger.Logger
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC helper. The first 16 characters of the key serve as both key and IV.
 * Failures are logged and yield an empty string.
 */
object AES256Util {
    private const val CHARSET_NAME = "UTF-8"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    fun decrypt(str: String, key: String = AppIdentity.getAppSignatureHash(BaseApplication.getInstance())): String = try {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // Sixteen single-byte characters give a 16-byte key, so AES-128. A key shorter than 16
        // characters throws here, and the catch returns "".
        val keyBytes = key.substring(0, 16).toByteArray()
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeySpec(keyBytes, "AES"),
                IvParameterSpec(keyBytes)
        )
        String(cipher.doFinal(Base64.decode(str, Base64.DEFAULT)),
                Charset.forName(CHARSET_NAME)
        )
    } catch (t: Throwable) {
        // Any failure, such as bad Base64, a wrong key or bad padding, logs the message when there
        // is one and returns "". An empty plaintext and a failure therefore give the same result.
        t.localizedMessage?.also {
            Logger.e(it)
        }
        ""
    }
    fun encrypt(str: String, key: String = AppIdentity.getAppSignatureHash(BaseApplication.getInstance())): String = try {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        val keyBytes = key.substring(0, 16).toByteArray()
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(keyBytes, "AES"),
            IvParameterSpec(keyBytes)
        )
        // NO_WRAP keeps the output on one line, and decrypt's DEFAULT decoding accepts it.
        Base64.encodeToString(cipher.doFinal(str.toByteArray(Charset.forName(CHARSET_NAME))), Base64.NO_WRAP)
    } catch (t: Throwable) {
        t.localizedMessage?.also {
            Logger.e(it)
        }
        ""
    }
}
