/*
 * Maps a throwable to an AuthBioScanError. A permanently invalidated keystore key becomes
 * InvalidatedKey and a SecurityException becomes NoBiometricKey. Anything else, including
 * IllegalArgumentException, becomes Unknown wrapping the throwable.
 */
package ru.cylevik.auth.bio.impl.extensions

import android.security.keystore.KeyPermanentlyInvalidatedException

import ru.cylevik.auth.bio.api.AuthBioScanError

internal fun Throwable.toAuthBioScanError(): AuthBioScanError {
    return when (this) {
        is KeyPermanentlyInvalidatedException -> AuthBioScanError.InvalidatedKey
        is SecurityException -> AuthBioScanError.NoBiometricKey
        is IllegalArgumentException -> AuthBioScanError.Unknown(this)
        else -> AuthBioScanError.Unknown(this)
    }
}
