/*
 * Small helpers over the "AndroidKeyStore" provider that create, fetch and delete AES keys by
 * alias for EncryptedStore.
 */
package com.elvevan.android.push_lite.repo.config.crypto

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.annotation.RequiresApi

import java.security.KeyStore

import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

@RequiresApi(Build.VERSION_CODES.M)
internal fun generateSecretKey(alias: String): SecretKey {
    val keyGenerator = KeyGenerator.getInstance(
        KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

    // CBC with PKCS7 padding matches EncryptedStore.TRANSFORMATION, since a keystore key only
    // works with the modes it was created for.
    keyGenerator.init(
        KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .build())
    return keyGenerator.generateKey()
}

internal fun deleteSecretKey(alias: String) {
    val keyStore = KeyStore.getInstance("AndroidKeyStore")
    // A KeyStore must be loaded before it can be queried; the Android keystore takes null instead
    // of an input stream.
    keyStore.load(null)
    keyStore.deleteEntry(alias)
}

internal fun getSecretKey(alias: String): SecretKey? {
    val keyStore = KeyStore.getInstance("AndroidKeyStore")
    keyStore.load(null)
    // Returns null when the alias has no entry or the entry is not a secret key.
    return keyStore.getKey(alias, null) as? SecretKey
}
