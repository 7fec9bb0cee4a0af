/*
 * Keeps a push token repository in a public property, in the same form as PushRepositoryHolder.
 */
package ru.rustore.sdk.pushclient.metadata

import ru.rustore.sdk.pushclient.g.PushTokenRepository

internal class TokenRepositoryHolder(
    val repository: PushTokenRepository,
)
