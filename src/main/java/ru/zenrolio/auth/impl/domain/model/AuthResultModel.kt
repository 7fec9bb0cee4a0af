package ru.zenrolio.auth.impl.domain.model

/**
 * Результат аутентификации/авторизации.
 */
class AuthResultModel(
    val authorized: Boolean,
    val user: UserModel,
)
