package ru.zenrolio.auth.impl.domain.otp

import javax.inject.Inject
import ru.zenrolio.auth.impl.data.repository.AuthRepository

/**
 * Takes the auth repository by injection; the OTP screen calls it directly.
 */
class AuthOtpInteractor @Inject constructor(
    val authRepository: AuthRepository
)
