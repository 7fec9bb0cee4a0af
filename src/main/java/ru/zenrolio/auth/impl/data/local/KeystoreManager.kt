/*
 * Encrypts and decrypts strings with AES-GCM keys held in the Android Keystore. There is one key
 * per Keys alias, created on first use. Bytes returned by encrypt must be passed back to decrypt
 * unchanged and with the same Keys entry, because each alias has its own key.
 */
package ru.zenrolio.auth.impl.data.local

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

internal class KeystoreManager(context: Context) {

    companion object {
        const val KEY_STORE_NAME = "AndroidKeyStore"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_SIZE = 12
    }

    enum class Keys(val alias: String) {
        AUTH_TOKEN("KAuthToken"),
        REFRESH_AUTH_TOKEN("KRefreshAuthToken"),
        USER_METRICA_ID("KUserMetricaId"),
        PHONE("userPhone"),
    }

    /**
     * A KeyStore must be loaded before it can be read. AndroidKeyStore takes no input stream,
     * hence null.
     */
    private val keyStore: KeyStore = KeyStore
        .getInstance(KEY_STORE_NAME)
        .apply { load(null) }

    /**
     * The 12-byte GCM IV is written ahead of the ciphertext, so decrypt needs only the bytes.
     */
    fun encrypt(value: String, keys: Keys): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, getOrCreateKey(keys)) }
        // No IV is supplied, so the cipher picks one at init and cipher.iv returns it. Example: a
        // 5-byte value with a 128-bit tag gives 12 + 5 + 16 = 33 bytes.
        return cipher.iv + cipher.doFinal(value.toByteArray())
    }

    fun decrypt(bytes: ByteArray, keys: Keys): String {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply {
            // 128 is the GCM tag length in bits. The first IV_SIZE bytes of the input are used as
            // the IV.
            init(Cipher.DECRYPT_MODE, getOrCreateKey(keys), GCMParameterSpec(128, bytes, 0, IV_SIZE))
        }
        // doFinal throws if the tag does not verify, for example when the bytes were altered or
        // the key under that alias differs from the one that encrypted them.
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    }

    /**
     * Decrypt also reaches this path, so an alias with no key gets a fresh key, and old bytes then
     * fail to decrypt.
     */
    private fun getOrCreateKey(keys: Keys): SecretKey =
        (keyStore.getKey(keys.alias, null) as? SecretKey) ?: KeyGenerator
            .getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE_NAME)
            .apply {
                init(
                    KeyGenParameterSpec.Builder(keys.alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build()
                )
            }
            .generateKey()

}
