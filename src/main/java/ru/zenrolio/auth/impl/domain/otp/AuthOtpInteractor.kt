package ru.zenrolio.auth.impl.domain.otp

import javax.inject.Inject
import ru.zenrolio.auth.impl.data.repository.AuthRepository

/**
 * Takes the auth repository by injection and declares no members.
 */
internal class AuthOtpInteractor @Inject constructor(
    private val authRepository: AuthRepository
)
