/*
 * Keeps chat option and setting flags for the current session in two concurrent maps, so nothing
 * is persisted; clearSession empties both maps on the given scheduler once the returned
 * Completable is subscribed.
 */
package ru.cylevik.chat.data.local.memory

import io.reactivex.Completable
import io.reactivex.Scheduler
import java.util.concurrent.ConcurrentHashMap
import ru.cylevik.chat.data.local.storage.ChatInMemorySessionStorage
import ru.cylevik.chat.data.model.ChatOption
import ru.cylevik.chat.data.model.ChatSetting

internal class ChatInMemorySessionStorageImpl(private val scheduler: Scheduler?) : ChatInMemorySessionStorage {

    private val options = ConcurrentHashMap<ChatOption, Boolean>()
    private val settings = ConcurrentHashMap<ChatSetting, Boolean>()

    override fun clearSession(): Completable {
        return Completable.fromAction {
            options.clear()
            settings.clear()
        }.subscribeOn(scheduler)
    }

    /**
     * Only reads, never writes: returns the flag stored for option, or enabled when none has been
     * set, e.g. nothing stored and enabled true gives true.
     */
    override fun updateOption(option: ChatOption, enabled: Boolean): Boolean = options[option] ?: enabled

    override fun setSetting(setting: ChatSetting, enabled: Boolean) {
        settings[setting] = enabled
    }

    override fun setOption(option: ChatOption, enabled: Boolean) {
        options[option] = enabled
    }

    override fun isSettingEnabled(setting: ChatSetting): Boolean = settings[setting] ?: false
}
