/*
 * Storage behind biometric sign-in: a hardware check, the keystore key, the encrypted id with its
 * IV, and the enabled flag.
 */
package ru.cylevik.auth.bio.impl.data.local

import javax.crypto.SecretKey

internal interface BiometricDataStorage {
    fun isBiometricAvailable(): Boolean
    fun getOrCreateSecretKey(): SecretKey?
    fun getBiometricId(): String?
    fun saveBiometricId(id: String)
    fun getIvKey(): String?
    fun saveIvKey(iv: String)
    fun setEnabled(enabled: Boolean)
    fun clear()
}
