/*
 * Declares the biometric operations the auth code relies on: availability and enrollment checks,
 * creating a cipher, signing with it, setting the scan mode, and clearing.
 */
package ru.cylevik.auth.bio.impl.domain.repository

import javax.crypto.Cipher

import ru.cylevik.auth.bio.api.AuthBioScanMode

internal interface BiometricRepository {

    fun isBiometricAvailable(): Boolean
    fun hasEnrolledBiometrics(): Boolean
    fun createCipher(): Cipher?
    fun signWithCipher(cipher: Cipher): String
    fun setScanMode(mode: AuthBioScanMode)
    fun clear()
}
