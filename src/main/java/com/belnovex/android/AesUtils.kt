/*
 * Encrypts strings to Base64 text and decrypts them back. Each call builds a fresh Cipher from the
 * key bytes, algorithm name, IV bytes and transformation read from FPConstants.constants(), so a
 * round trip only works while both calls read the same settings.
 */
package com.belnovex.android

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Simple singleton object to handle encryption and decryption.
 */
object AesUtils {
    @JvmStatic
    fun encrypt(textToEncrypt: String): String {
        val keySpec = SecretKeySpec(FPConstants.constants().eak().toByteArray(), FPConstants.constants().eaa())
        val ivParameterSpec = IvParameterSpec(FPConstants.constants().eaiv().toByteArray())
        val cipher = Cipher.getInstance(FPConstants.constants().eaap())
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec)
        // Base64.DEFAULT breaks long output into lines, and the Base64.decode call in decrypt
        // accepts those line breaks.
        return Base64.encodeToString(cipher.doFinal(textToEncrypt.toByteArray()), Base64.DEFAULT)
    }

    // Falls back to the input unchanged when it cannot be decrypted
    @JvmStatic
    fun decrypt(encryptedText: String): String {
        return try {
            val encryptedBytes = Base64.decode(encryptedText, Base64.DEFAULT)
            val keySpec = SecretKeySpec(FPConstants.constants().eak().toByteArray(), FPConstants.constants().eaa())
            val ivParameterSpec = IvParameterSpec(FPConstants.constants().eaiv().toByteArray())
            val cipher = Cipher.getInstance(FPConstants.constants().eaap())
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec)
            // The bytes are decoded with the platform default charset, the same one toByteArray
            // used in encrypt.
            String(cipher.doFinal(encryptedBytes))
        } catch (e: Exception) {
            e.printStackTrace()
            // Bad Base64 and cipher errors such as a wrong key or bad padding all land here, so
            // callers cannot tell a failed decrypt from input that was never encrypted.
            encryptedText
        }
    }
}
