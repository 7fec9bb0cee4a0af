/*
 * Converts a history-with-message result and cached files into a HistoryLoaded effect, and reports
 * a CHAT_HISTORY_LOADED metric to the host on each call. Unlike the paged history mapper, it never
 * marks the result as the first page.
 */
package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.data.repository.ChatCachedFile
import ru.cylevik.chat.data.repository.HistoryModel
import ru.cylevik.chat.data.repository.HistoryWithMessageModel
import ru.cylevik.chat.extensions.logChat
import ru.cylevik.chat.shared.ChatEventType
import ru.cylevik.chat.shared.ChatMetric

class HistoryWithMessageLoadedMapper(
    private val actor: ChatActorImpl
) : (HistoryWithMessageModel, List<ChatCachedFile>) -> ChatEffect.HistoryLoaded {

    override fun invoke(
        model: HistoryWithMessageModel,
        cachedFiles: List<ChatCachedFile>,
    ): ChatEffect.HistoryLoaded {
        // Only items and hideKeyboard come from the model; quick replies are empty and the widget
        // is null.
        val history = HistoryModel(
            messages = model.items,
            quickReplies = emptyList(),
            hideKeyboard = model.hideKeyboard,
            widget = null
        )
        // Maps file URL to file name in insertion order; a repeated URL keeps the last name.
        val map =
            cachedFiles.associateTo(destination = LinkedHashMap()) { file -> file.url to file.fileName }

        logChat("history: ${history.messages.size}")
        // Fires on every invocation, before the effect is built and returned.
        actor.featureConnector.reportMetric(ChatMetric.ChatEvent(ChatEventType.CHAT_HISTORY_LOADED))
        return ChatEffect.HistoryLoaded(
            history = history,
            cachedFiles = map,
            authToken = actor.repository.getClientToken(),
            isFirstPage = false
        )
    }
}
