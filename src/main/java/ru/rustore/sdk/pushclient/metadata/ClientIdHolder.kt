/*
 * Keeps the client ID repository in a public property that other code can read.
 */
package ru.rustore.sdk.pushclient.metadata

import ru.rustore.sdk.pushclient.g.ClientIdRepository

internal class ClientIdHolder(
    val clientIdRepository: ClientIdRepository,
)
