package ru.zenrolio.auth.impl.domain.model

/**
 * Модель токенов авторизации.
 */
class AuthTokenModel
