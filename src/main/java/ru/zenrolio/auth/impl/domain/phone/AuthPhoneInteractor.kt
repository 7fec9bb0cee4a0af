/*
 * Registers a PIN: reads the token from the user info, saves it, and then sends the PIN with that
 * token as the Bearer header.
 */
package ru.zenrolio.auth.impl.domain.phone

import javax.inject.Inject
import ru.zenrolio.auth.impl.data.repository.AuthRepository
import ru.zenrolio.auth.impl.data.retrofit.model.OtpResponseDto

class AuthPhoneInteractor @Inject constructor(
    val repository: AuthRepository
) {

    /**
     * Авторизация номера телефона: получение и сохранение токена, установка пин кода
     *
     */
    suspend fun authPhone(pin: String): OtpResponseDto {
        val token: String = repository.getUserInfo().token

        // The token is saved before setPin, so it stays stored even if that request fails.
        repository.saveToken(token)

        val bearer = "Bearer $token"
        return repository.setPin(bearer, pin)
    }

}
