/*
 * RxJava Action that, when run, reports a CHAT_LOGOUT metric and then sends a CLIENT_LOGOUT
 * message with the user info over the repository's socket storage.
 */
package ru.cylevik.chat.data.repository

import io.reactivex.functions.Action
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.shared.ChatEventType
import ru.cylevik.chat.shared.ChatMetric

class ChatLogoutAction(
    val repository: ChatRepositoryImpl,
    val userInfo: ClientInfo
) : Action {
    override fun run() {
        repository.notifyMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_LOGOUT))
        // The stored device address is passed as the thread id of the logout message.
        val threadId = repository.spStorage.getDeviceAddress()
        repository.socketStorage.sendClientLogout("CLIENT_LOGOUT", threadId, userInfo)
    }
}
