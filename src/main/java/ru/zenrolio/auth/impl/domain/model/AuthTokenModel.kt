package ru.zenrolio.auth.impl.domain.model

/**
 * Модель токенов авторизации.
 */
class AuthTokenModel(
    val authToken: String,
    val refreshToken: String,
    val userMetricaId: String,
)
