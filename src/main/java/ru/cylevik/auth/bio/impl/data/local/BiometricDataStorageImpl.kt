/*
 * Keeps the biometric feature's state in two places. SharedPreferences hold the encrypted id, its
 * IV and the enabled flag. getOrCreateSecretKey creates the keystore key on first use and reuses
 * it afterwards. clear wipes both places, so the next getOrCreateSecretKey makes a fresh key.
 */
package ru.cylevik.auth.bio.impl.data.local

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.inject.Inject

/**
 * The encrypted biometric id and its IV live in the given preferences; the AES key that encrypts it
 * lives in the Android keystore and needs a strong biometric for each use.
 */
internal class BiometricDataStorageImpl @Inject constructor(
    private val context: Context,
    private val preferences: SharedPreferences
) : BiometricDataStorage {

    /**
     * Only a BIOMETRIC_STRONG check that returns BIOMETRIC_SUCCESS counts; no hardware, nothing
     * enrolled or only weak sensors all give false.
     */
    override fun isBiometricAvailable(): Boolean = BiometricManager.from(context)
        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Any keystore or key generation failure returns null rather than throwing, so callers must
     * treat null as having no key.
     */
    override fun getOrCreateSecretKey(): SecretKey? = try {
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        (keyStore.getKey(KEY_ALIAS, null) as? SecretKey) ?: KeyGenerator
            .getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE)
            .apply {
                // The key is AES/CBC/PKCS7 for both directions. It is usable only after user
                // authentication and is invalidated when a new biometric is enrolled, so a cipher
                // built on it has to be unlocked by a scan.
                init(
                    KeyGenParameterSpec.Builder(
                        KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .setInvalidatedByBiometricEnrollment(true)
                        .build()
                )
            }
            .generateKey()
    } catch (e: Exception) {
        null
    }

    override fun getBiometricId(): String? = preferences.getString(BIOMETRIC_ID, null)

    /**
     * apply writes to disk asynchronously; reads from the same preferences see the new value at
     * once.
     */
    override fun saveBiometricId(id: String) = preferences.edit().putString(BIOMETRIC_ID, id).apply()

    override fun getIvKey(): String? = preferences.getString(IV_KEY, null)

    override fun saveIvKey(iv: String) = preferences.edit().putString(IV_KEY, iv).apply()

    override fun setEnabled(enabled: Boolean) = preferences.edit().putBoolean(ENABLED, enabled).apply()

    override fun clear() {
        preferences.edit().remove(BIOMETRIC_ID).remove(IV_KEY).remove(ENABLED).apply()
        // Preferences are cleared before the key is deleted, and runCatching swallows any keystore
        // failure, so the stored values are gone even if deleting the key fails.
        runCatching { KeyStore.getInstance(KEY_STORE).apply { load(null) }.deleteEntry(KEY_ALIAS) }
    }

    private companion object {
        const val KEY_STORE = "AndroidKeyStore"
        const val KEY_ALIAS = "auth_bio_key"
        const val BIOMETRIC_ID = "auth_bio_id"
        const val IV_KEY = "auth_bio_iv"
        const val ENABLED = "auth_bio_enabled"
    }
}
