/*
 * Keeps the client SDK mode repository in a public property.
 */
package ru.rustore.sdk.pushclient.metadata

import ru.rustore.sdk.pushclient.g.ClientSdkModeRepository

internal class ClientSdkModeHolder(
    val clientSdkModeRepository: ClientSdkModeRepository,
)
