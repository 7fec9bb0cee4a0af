/*
 * Contract a host calls to offer biometric sign-in. The host can check availability and enabled
 * state, run a scan in the chosen AuthBioScanMode that reports through AuthBioScanListener, and
 * clear stored biometric data.
 */
package ru.cylevik.auth.bio.api

import ru.zenrolio.ui.base.FitsSystemWindowsFragment

/**
 * Biometric key service: a BiometricPrompt scan whose cipher encrypts (ENCRYPT) or decrypts (DECRYPT)
 * the biometric id that the server knows as "bio".
 */
interface AuthBioProvider {

    fun isAvailable(): Boolean

    fun isEnabled(): Boolean

    fun startScan(
        fragment: FitsSystemWindowsFragment,
        listener: AuthBioScanListener,
        scanMode: AuthBioScanMode,
        dialogTitle: String,
        dialogDescription: String,
        negativeButtonText: String
    )

    fun clear()
}
