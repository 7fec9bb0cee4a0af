/*
 * Errors a biometric scan can raise as Throwables; Unknown keeps the underlying cause.
 */
package ru.cylevik.auth.bio.api

sealed class AuthBioScanError : Throwable() {

    object InvalidatedKey : AuthBioScanError()

    object NoBiometricKey : AuthBioScanError()

    class Unknown(override val cause: Throwable) : AuthBioScanError()
}
