package ru.rustore.sdk.pushclient.ipc

import ru.rustore.sdk.pushclient.auth.AuthIPCClient
import ru.rustore.sdk.pushclient.registration.TokenStorage

/**
 * Минимальный набор контекста и IPC-клиентов, необходимый для получения уведомлений.
 *
 * @property authIPCClient Клиент для аутентификации в SDK
 * @property pushIPCClient  Клиент для работы с Push
 */
internal data class SubscribeIPCClientsDto(
    val authIPCClient: AuthIPCClient,
    val pushIPCClient: TokenStorage,
)
