/*
 * Switches the client SDK mode in two steps. The mode repository's source is switched first, and
 * the clients repository follows only if that call returns true.
 */
package ru.rustore.sdk.pushclient.mode

import com.vk.push.common.Logger
import ru.rustore.sdk.pushclient.metadata.ClientSdkModeRepository
import ru.rustore.sdk.pushclient.metadata.ClientsRepository

internal class SdkModeController(
    private val modeRepository: ClientSdkModeRepository,
    private val clientsRepository: ClientsRepository,
    private val logger: Logger,
) {

    suspend fun switchMode(mode: Boolean) {
        val wasSwitched = modeRepository.holder.source.switchMode(mode)
        // A false result ends the call, so nothing is logged and the clients repository is not
        // switched.
        if (!wasSwitched) {
            return
        }
        logger.info("client sdk mode changed")
        clientsRepository.switchMode(mode)
    }
}
