package ru.rustore.sdk.pushclient.ipc

import ru.rustore.sdk.pushclient.auth.AuthIPCClient
import ru.rustore.sdk.pushclient.preferred.PushClientContext
import ru.rustore.sdk.pushclient.registration.TokenStorage

/**
 * Полный набор контекста и IPC-клиентов для работы с SDK.
 *
 * @property authIPCClient Клиент для аутентификации в SDK
 * @property pushIPCClient  Клиент для работы с Push
 * @property testPushIPCClient Клиент для работы с тестовыми пушами
 */
internal data class IPCClientsDto(
    val authIPCClient: AuthIPCClient,
    val pushIPCClient: TokenStorage,
    val testPushIPCClient: PushClientContext?,
)
