/*
 * Builds the full client set for one host app around a shared PushClientContext. A plain auth
 * client is wrapped in a preferred one, token storage is built from the same context, and the
 * context itself fills the test-push slot.
 */
package ru.rustore.sdk.pushclient.clientinfo

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import ru.rustore.sdk.pushclient.auth.AuthIPCClientImpl
import ru.rustore.sdk.pushclient.preferred.PreferredAuthIPCClient
import ru.rustore.sdk.pushclient.preferred.PreferredTokenStorage
import ru.rustore.sdk.pushclient.preferred.PushClientContext
import ru.rustore.sdk.pushclient.ipc.IPCClientsDto

/**
 * Фабрика для создания полного набора IPC-клиентов, необходимый для полноценной работы
 */
internal class PreferredIPCClientsFactory(
    private val context: Context,
    private val projectId: String,
    private val logger: Logger,
) : ClientInfoFactory {

    override fun create(masterHost: AppInfo): IPCClientsDto {
        val hostPackages = listOf(masterHost)
        // This local val shadows the constructor's context, so from here on the Android Context is
        // reached only as context.context.
        val context = PushClientContext(projectId, context, hostPackages, logger)
        val authIPCClient = PreferredAuthIPCClient(
            context,
            AuthIPCClientImpl(context.context, context.preferredHosts, context.logger),
        )
        val pushIPCClient = PreferredTokenStorage(context)
        // Here the test-push slot is not null: it holds the same context object that the other two
        // clients are built from.
        val testPushIPCClient = context
        return IPCClientsDto(authIPCClient, pushIPCClient, testPushIPCClient)
    }
}
