/*
 * Combines a loaded history page and cached files into a HistoryLoaded effect, attaching the
 * repository's client token and a first-page flag. The page parameters are fixed at construction,
 * so one instance describes one request.
 */
package ru.cylevik.chat.domain.feature

import java.time.OffsetDateTime
import ru.cylevik.chat.data.repository.ChatCachedFile
import ru.cylevik.chat.data.repository.HistoryModel
import ru.cylevik.chat.extensions.logChat

class HistoryLoadedMapper(
    private val lastMessageDate: OffsetDateTime?,
    private val count: Int,
    private val find: Boolean,
    private val refreshing: Boolean,
    private val actor: ChatActorImpl
) : (HistoryModel, List<ChatCachedFile>) -> ChatEffect.HistoryLoaded {
    override fun invoke(
        history: HistoryModel,
        cachedFiles: List<ChatCachedFile>,
    ): ChatEffect.HistoryLoaded {
        // Maps file URL to file name in insertion order; a repeated URL keeps the last name.
        val map =
            cachedFiles.associateTo(destination = LinkedHashMap()) { file -> file.url to file.fileName }

        // True only with no last-message date, a count of exactly 30 and no search; e.g. count 30
        // with find true gives false.
        val isEmptyChat = lastMessageDate == null && count == 30 && !find

        logChat("history: ${history.messages.size}")
        return ChatEffect.HistoryLoaded(
            history = history,
            cachedFiles = map,
            authToken = actor.repository.getClientToken(),
            isFirstPage = isEmptyChat
        )
    }
}
