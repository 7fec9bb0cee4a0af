/*
 * Holds one snapshot of the developer screen: host and chat choices, their current selections, and
 * list rows.
 */
package ru.zenrolio.presentation.developer

import ru.zenrolio.model.HostChatType
import ru.zenrolio.model.HostType

data class DeveloperScreenData(
    val hosts: List<HostType>,
    val currentHost: HostType,
    val chatHosts: List<HostChatType>,
    val currentChatHost: HostChatType,
    val rows: List<Any>,
)
