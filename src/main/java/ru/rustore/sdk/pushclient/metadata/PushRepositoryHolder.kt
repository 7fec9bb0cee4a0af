/*
 * Keeps a push token repository in a public property.
 */
package ru.rustore.sdk.pushclient.metadata

import ru.rustore.sdk.pushclient.g.PushTokenRepository

internal class PushRepositoryHolder(
    val repository: PushTokenRepository,
)
