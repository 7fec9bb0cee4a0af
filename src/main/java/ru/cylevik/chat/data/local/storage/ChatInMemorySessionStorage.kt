/*
 * Declares an in-memory store for chat session state: settings and options are read and written
 * synchronously, while clearSession returns an RxJava Completable.
 */
package ru.cylevik.chat.data.local.storage

import io.reactivex.Completable
import ru.cylevik.chat.data.model.ChatOption
import ru.cylevik.chat.data.model.ChatSetting

interface ChatInMemorySessionStorage {

    fun isSettingEnabled(setting: ChatSetting): Boolean

    fun setSetting(setting: ChatSetting, isEnabled: Boolean)

    fun setOption(option: ChatOption, isEnabled: Boolean)

    fun updateOption(option: ChatOption, isEnabled: Boolean): Boolean

    fun clearSession(): Completable
}
