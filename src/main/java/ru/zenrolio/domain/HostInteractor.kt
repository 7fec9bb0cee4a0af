/*
 * Declares listing of every API and chat host type, plus suspending reads and writes of the
 * currently selected one.
 */
package ru.zenrolio.domain

import ru.zenrolio.model.HostChatType
import ru.zenrolio.model.HostType

interface HostInteractor {

    fun getHostTypes(): List<HostType>

    suspend fun getCurrentApiHost(): HostType

    suspend fun setCurrentApiChatHost(type: HostChatType)

    fun getHostChatTypes(): List<HostChatType>

    suspend fun getCurrentApiChatHost(): HostChatType

    suspend fun setCurrentApiHost(type: HostType)
}
