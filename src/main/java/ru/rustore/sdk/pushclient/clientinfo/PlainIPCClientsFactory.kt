/*
 * Builds the smallest client set for a single host app: an auth client and a push registrar that
 * share one host list, with no client for test pushes.
 */
package ru.rustore.sdk.pushclient.clientinfo

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import ru.rustore.sdk.pushclient.auth.AuthIPCClientImpl
import ru.rustore.sdk.pushclient.ipc.IPCClientsDto
import ru.rustore.sdk.pushclient.registration.PushRegistrar

/**
 * Фабрика для создания минимально возможного набора IPC-клиентов, необходимых для работы.
 */
internal class PlainIPCClientsFactory(
    private val context: Context,
    private val projectId: String,
    private val logger: Logger,
) : ClientInfoFactory {

    override fun create(masterHost: AppInfo): IPCClientsDto {
        // Both clients get this one-element list, so each of them works only with masterHost.
        val hostPackages = listOf(masterHost)
        val authIPCClient = AuthIPCClientImpl(context, hostPackages, logger)
        val pushIPCClient = PushRegistrar(projectId, context, hostPackages, logger)
        // The test-push slot stays null, so users of testPushIPCClient must handle its absence
        // here.
        val testPushIPCClient = null
        return IPCClientsDto(authIPCClient, pushIPCClient, testPushIPCClient)
    }
}
