/*
 * Stores strings in SharedPreferences, encrypted with AES/CBC under a per-alias key from the
 * keystore helpers in this package. Each alias owns two preference entries: the Base64 ciphertext
 * under the alias, and the Base64 IV under "IV_" plus the alias. removeString deletes both entries
 * and the key.
 */
package com.elvevan.android.push_lite.repo.config.crypto

import android.content.SharedPreferences
import android.os.Build
import android.util.Base64

import androidx.annotation.RequiresApi

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

internal open class EncryptedStore(private val sharedPreferences: SharedPreferences) : IEncryptedStore {

    companion object {
        const val TAG = "EncryptedStore"

        @RequiresApi(Build.VERSION_CODES.M)
        const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun getString(alias: String): String? {
        return try {
            val secretKey = getSecretKey(alias)
            // The IV has its own entry because a new one is chosen on each write.
            val iv = sharedPreferences.getString("IV_$alias", "")
            val content = sharedPreferences.getString(alias, "")
            content?.let { text ->
                iv?.let { IV ->
                    val ivBytes = Base64.decode(IV, Base64.DEFAULT)
                    val ivParameterSpec = IvParameterSpec(ivBytes)
                    val cipher = Cipher.getInstance(TRANSFORMATION)
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
                    val decoded = Base64.decode(text, Base64.DEFAULT)
                    String(cipher.doFinal(decoded), Charset.defaultCharset())
                }
            }
        } catch (e: Throwable) {
            // Any failure, such as a missing key or unreadable data, deletes the alias's key and
            // entries and returns null, so a broken entry is dropped instead of failing on every
            // read.
            removeString(alias)
            null
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun putString(string: String, alias: String) {
        // Failures here are swallowed, and the preference entries are written only after
        // encryption succeeds.
        try {
            // A new key is generated on every write under the alias, so the saved ciphertext
            // always matches the key stored now.
            val secretKey = generateSecretKey(alias)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // No IV is passed, so the cipher chooses one; it is then saved next to the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val ivBytes = Base64.encodeToString(cipher.iv, Base64.DEFAULT)
            val encoded = cipher.doFinal(string.toByteArray())
            sharedPreferences.edit()
                .putString("IV_$alias", ivBytes)
                .putString(alias, Base64.encodeToString(encoded, Base64.DEFAULT))
                .apply()
        } catch (e: Throwable) {

        }
    }

    override fun removeString(alias: String) {
        try {
            // The key is deleted before the preference entries.
            deleteSecretKey(alias)
            sharedPreferences.edit()
                .remove("IV_$alias")
                .remove(alias)
                .apply()
        } catch (e: Throwable) {

        }
    }
}
