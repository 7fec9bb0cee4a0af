/*
 * Stores a secret tied to biometrics: a random UUID is encrypted with a keystore AES/CBC cipher
 * and later recovered by decrypting it. The scan mode is shared state set by setScanMode.
 * createCipher builds a cipher for that mode, and the caller unlocks it through a biometric
 * prompt. signWithCipher then uses the same mode to either save the ciphertext and IV or decrypt
 * the saved ciphertext, so the mode must not change between those calls.
 */
package ru.cylevik.auth.bio.impl.data.repository

import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import ru.cylevik.auth.bio.api.AuthBioScanMode
import ru.cylevik.auth.bio.impl.data.local.BiometricDataStorage
import ru.cylevik.auth.bio.impl.domain.AuthBioCipherError
import ru.cylevik.auth.bio.impl.domain.repository.BiometricRepository
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject

internal class BiometricRepositoryImpl @Inject constructor(
    private val dataStorage: BiometricDataStorage
) : BiometricRepository {

    private var scanMode = AuthBioScanMode.DECRYPT

    override fun isBiometricAvailable(): Boolean = dataStorage.isBiometricAvailable()

    /**
     * Enrolment is judged only by a non-empty stored ciphertext; the key and IV are not checked.
     */
    override fun hasEnrolledBiometrics(): Boolean = !dataStorage.getBiometricId().isNullOrEmpty()

    override fun signWithCipher(cipher: Cipher): String {
        return when(scanMode) {
            AuthBioScanMode.ENCRYPT -> {
                // The plain UUID goes back to the caller and only its ciphertext is saved, so a
                // later DECRYPT scan returns this same string.
                val uuid = UUID.randomUUID().toString()
                synchronized(this) {
                    // Failures in doFinal or in the storage writes, and a null result through the
                    // elvis below, all end as AuthBioCipherError.
                    try {
                        val encryptedBytes = cipher.doFinal(uuid.toByteArray())
                        if (encryptedBytes == null) {
                            null
                        } else {
                            val encryptedBytesString = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
                            // The cipher picked this IV at init; it is saved so the CBC decrypt
                            // cipher can be rebuilt later.
                            val ivString = Base64.encodeToString(cipher.iv, Base64.DEFAULT)
                            dataStorage.saveIvKey(ivString)
                            dataStorage.saveBiometricId(encryptedBytesString)
                            dataStorage.setEnabled(true)
                            uuid
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw AuthBioCipherError
                    } ?: throw AuthBioCipherError
                }
            }
            AuthBioScanMode.DECRYPT -> {
                synchronized(this) {
                    try {
                        // A malformed stored id fails inside this try, so it is reported as
                        // AuthBioCipherError just like a failed decryption.
                        val bytes = cipher.doFinal(Base64.decode(dataStorage.getBiometricId(), Base64.DEFAULT))
                        if (bytes == null) {
                            null
                        } else {
                            String(bytes, Charset.forName("UTF-8"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw AuthBioCipherError
                    } ?: throw AuthBioCipherError
                }
            }
        }
    }

    override fun clear() {
        dataStorage.clear()
    }

    override fun createCipher(): Cipher? {
        val cipher = when(scanMode) {
            AuthBioScanMode.ENCRYPT -> {
                val secretKey = dataStorage.getOrCreateSecretKey() ?: return null
                try {
                    Cipher.getInstance(ENCRYPTION_ALGORITHM).apply {
                        init(Cipher.ENCRYPT_MODE, secretKey)
                    }
                } catch (e: KeyPermanentlyInvalidatedException) {
                    dataStorage.clear()
                    val secretKeyInvalidated = dataStorage.getOrCreateSecretKey() ?: return null
                    try {
                        Cipher.getInstance(ENCRYPTION_ALGORITHM).apply {
                            init(Cipher.ENCRYPT_MODE, secretKeyInvalidated)
                        }
                    } catch (e: KeyPermanentlyInvalidatedException) {
                        dataStorage.clear()
                        return null
                    }
                }
            }
            AuthBioScanMode.DECRYPT -> {
                val secretKey = dataStorage.getOrCreateSecretKey() ?: return null
                val ivKey = dataStorage.getIvKey()
                // Without a saved IV there is nothing to decrypt, so no cipher is built.
                if (ivKey == null) return null
                try {
                    Cipher.getInstance(ENCRYPTION_ALGORITHM).apply {
                        val iv = IvParameterSpec(Base64.decode(ivKey, Base64.NO_WRAP))
                        init(Cipher.DECRYPT_MODE, secretKey, iv)
                    }
                } catch (e: InvalidKeyException) {
                    dataStorage.clear()
                    return null
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
        }
        return cipher
    }

    override fun setScanMode(cipherMode: AuthBioScanMode) {
        scanMode = cipherMode
    }
}

/**
 * Builds AES/CBC/PKCS7Padding; CBC is why the IV is saved at encryption and passed back at
 * decryption.
 */
private const val ENCRYPTION_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES + "/" +
        KeyProperties.BLOCK_MODE_CBC + "/" +
        KeyProperties.ENCRYPTION_PADDING_PKCS7
