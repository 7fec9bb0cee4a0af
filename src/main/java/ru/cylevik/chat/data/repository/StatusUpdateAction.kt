/*
 * RxJava Action that, when run, reads the device address from the repository's preference storage
 * and sends a single message-status pair through the repository's socket storage.
 */
package ru.cylevik.chat.data.repository

import io.reactivex.functions.Action

import kotlin.collections.listOf

class StatusUpdateAction(
    private val repository: ChatRepositoryImpl,
    private val messageId: String,
    private val code: String,
) : Action {

    override fun run() {
        val deviceHashId = repository.spStorage.getDeviceAddress()
        val statuses = listOf(messageId to code)
        repository.socketStorage.updateStatuses("UPDATE_STATUSES", deviceHashId, statuses, true)
    }
}
