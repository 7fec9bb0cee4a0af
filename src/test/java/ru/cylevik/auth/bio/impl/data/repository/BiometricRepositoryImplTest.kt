/*
 * Runs BiometricRepositoryImpl's enrol and login path over a fake BiometricDataStorage. The fake
 * hands out one fixed AES key and keeps the id, IV and enabled flag in a map. In ENCRYPT mode a
 * cipher is built and signWithCipher returns a value while enrolment state is saved. In DECRYPT
 * mode a new cipher must yield the same value. After clear, createCipher gives null.
 */
package ru.cylevik.auth.bio.impl.data.repository

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import ru.cylevik.auth.bio.api.AuthBioScanMode
import ru.cylevik.auth.bio.impl.data.local.BiometricDataStorage

/**
 * The keystore key is replaced by a plain AES key (the device part); the cipher path is the code's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiometricRepositoryImplTest {

    /**
     * Every saved value lives in one map, so clear drops the id, the IV and the flag together.
     */
    private class Storage(val key: SecretKey) : BiometricDataStorage {
        val values = mutableMapOf<String, Any?>()
        override fun isBiometricAvailable() = true
        override fun getOrCreateSecretKey() = key
        /**
         * The cast to String? gives null while nothing has been saved under the key.
         */
        override fun getBiometricId() = values["id"] as String?
        override fun saveBiometricId(id: String) { values["id"] = id }
        override fun getIvKey() = values["iv"] as String?
        override fun saveIvKey(iv: String) { values["iv"] = iv }
        override fun setEnabled(enabled: Boolean) { values["enabled"] = enabled }
        override fun clear() = values.clear()
    }

    @Test
    fun theKeyMadeAtEnrolmentIsReadBackAtLogin() {
        // A 128-bit AES key from the JCA, made once and returned on every call, so enrolment and
        // login share it.
        val storage = Storage(KeyGenerator.getInstance("AES").apply { init(128) }.generateKey())
        val repository = BiometricRepositoryImpl(storage)
        assertFalse(repository.hasEnrolledBiometrics())

        repository.setScanMode(AuthBioScanMode.ENCRYPT)
        // The value signed at enrolment is kept so it can be compared with the one obtained at
        // login.
        val enrolled = repository.signWithCipher(repository.createCipher()!!)
        assertTrue(repository.hasEnrolledBiometrics())

        repository.setScanMode(AuthBioScanMode.DECRYPT)
        // The decrypt cipher is built only after enrolment has saved its state in the storage.
        val cipher: Cipher = repository.createCipher()!!
        assertEquals(enrolled, repository.signWithCipher(cipher))

        repository.clear()
        assertFalse(repository.hasEnrolledBiometrics())
        // With the storage cleared, createCipher returns null instead of a cipher.
        assertEquals(null, repository.createCipher())
    }
}
