/*
 * Holds two storages that, when given to init, replace ChatModule's default remote and socket
 * storages.
 */
package ru.cylevik.chat.di

import ru.cylevik.chat.data.remote.socket.ChatEventSocketStorage
import ru.cylevik.chat.data.remote.storage.ChatRemoteStorage

class ChatDI(
    val chatRemoteStorage: ChatRemoteStorage,
    val chatSocketStorage: ChatEventSocketStorage,
)
