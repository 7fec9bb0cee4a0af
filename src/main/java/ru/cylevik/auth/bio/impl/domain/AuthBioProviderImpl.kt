/*
 * Runs a biometric prompt and reports its outcome to an AuthBioScanListener. startScan first sets
 * the repository's scan mode and asks it for a cipher. It then shows the prompt with that cipher
 * as a CryptoObject, or a plain prompt if none was built. On success the unlocked cipher goes back
 * to the repository's signWithCipher, whose string is passed to onSuccess. The prompt is shown
 * only when strong biometrics are ready; otherwise the listener gets no call.
 */
package ru.cylevik.auth.bio.impl.domain

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import ru.zenrolio.ui.base.FitsSystemWindowsFragment
import ru.cylevik.auth.bio.api.AuthBioProvider
import ru.cylevik.auth.bio.api.AuthBioScanListener
import ru.cylevik.auth.bio.api.AuthBioScanMode
import ru.cylevik.auth.bio.impl.domain.repository.BiometricRepository
import javax.inject.Inject

internal class AuthBioProviderImpl @Inject constructor(
    private val repository: BiometricRepository,
    private val context: Context
) : AuthBioProvider {

    override fun isAvailable(): Boolean = repository.isBiometricAvailable()

    override fun isEnabled(): Boolean = repository.hasEnrolledBiometrics()

    override fun startScan(
        fragment: FitsSystemWindowsFragment,
        listener: AuthBioScanListener,
        scanMode: AuthBioScanMode,
        dialogTitle: String,
        dialogDescription: String,
        negativeButtonText: String
    ) {
        // Must come before createCipher, since both it and the later signWithCipher read the mode
        // stored in the repository.
        repository.setScanMode(scanMode)
        val cipher = repository.createCipher()

        val executor = ContextCompat.getMainExecutor(context)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // For lockout, the negative button and user cancel, the listener receives onCancel
                // and then onError too; other codes give onError alone.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT ||
                    errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON ||
                    errorCode == BiometricPrompt.ERROR_USER_CANCELED
                ) {
                    listener.onCancel()
                }
                listener.onError(errString.toString())
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // A rejected attempt is reported as onError with a null message.
                listener.onError(null)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // When the prompt ran without a cipher there is no key to hand on, so success
                // calls onCancel and the caller goes on without biometrics.
                result.cryptoObject?.cipher?.let {
                    // AuthBioCipherError or any other failure while signing becomes onError(null).
                    runCatching {
                        listener.onSuccess(repository.signWithCipher(it))
                    }.onFailure {
                        listener.onError(null)
                    }
                } ?: listener.onCancel()
            }
        }
        // The prompt is bound to the fragment, and its callbacks run on the main executor.
        val prompt = BiometricPrompt(fragment, executor, callback)
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(dialogTitle)
            .setDescription(dialogDescription)
            .setNegativeButtonText(negativeButtonText)
            .build()
        val result = BiometricManager.from(context)
            .canAuthenticate(Authenticators.BIOMETRIC_STRONG)
        if (result == BiometricManager.BIOMETRIC_SUCCESS) {
            cipher?.let {
                prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(it))
            } ?: run {
                // A plain prompt: its success reaches the listener as onCancel, as noted in
                // onAuthenticationSucceeded.
                prompt.authenticate(promptInfo)
            }
        }
    }

    override fun clear() {
        repository.clear()
    }
}
