/*
 * Declares suspend sync entry points: doForceSync takes no arguments, the others take a nullable
 * session key, and sync and syncWithEnrichment also require a serverId.
 */
package com.elvevan.android.push_lite.sync

/**
 * Fetches long messages from the push server.
 */
interface ISyncController {
    suspend fun doForceSync()

    suspend fun doSync(sessionKey: String?, serverIdData: String?, geoMessageId: String?)

    suspend fun sync(sessionKey: String?, serverId: String)

    suspend fun syncWithEnrichment(sessionKey: String?, serverId: String, geoMessageId: String?)
}
