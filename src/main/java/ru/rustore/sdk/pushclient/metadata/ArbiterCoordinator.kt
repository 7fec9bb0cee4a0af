/*
 * Builds client app info by reading it from the arbiter repository and then mapping it through the
 * client info factory.
 */
package ru.rustore.sdk.pushclient.metadata

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Mutex
import ru.rustore.sdk.pushclient.g.ArbiterRepository
import ru.rustore.sdk.pushclient.clientinfo.ClientInfoFactory

internal class ArbiterCoordinator(
    private val arbiterRepository: ArbiterRepository,
    private val appInfoMapper: ClientInfoFactory,
) {
    private val mutex = Mutex()
    @Volatile private var pendingDeferred: Deferred<*>? = null

    /**
     * The repository read completes before the factory runs, so an exception from the read
     * propagates and the factory is never called.
     */
    suspend fun fetchAppInfo() = appInfoMapper.create(arbiterRepository.getAppInfo())
}
