package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.HintRow
import ru.cylevik.chat.presentation.model.HistoryLoadedData
import ru.cylevik.chat.presentation.model.QuoteRow
import ru.cylevik.chat.presentation.model.rows.ChatRow

/**
 * The whole chat screen state in one value. As a data class, equality compares every field, and
 * lists are compared element by element. copy() changes chosen fields and carries the rest over
 * unchanged.
 */
data class ViewModel(

    val isHistoryLoaded: HistoryLoadedData,
    val isLoadHistoryForSearch: Boolean,
    val actionsEnabled: Boolean,
    val connectLabelVisible: Boolean,
    val isRefreshing: Boolean,
    val inputText: String,
    val isSendButtonEnabled: Boolean,
    val isBlockBannerShowing: Boolean,
    val isInfoBannerShown: Boolean,
    val blockBannerTitle: String,
    val blockBannerDescription: String,
    val infoBannerTitle: String,
    val infoBannerDescription: String,
    val subtitle: String,
    val messages: List<ChatRow>,
    val messagesToUpdate: List<ChatRow>,
    val focusedSearchedMessagePosition: Int?,
    val searchedMessages: List<ChatRow>,
    val messageIdsToRemove: List<String>,
    val quickHints: List<HintRow>,
    val quote: QuoteRow?,
    val unreadCount: Int,
    val isVoiceEnabled: Boolean,
    val isVoiceMode: Boolean,
    val isVoiceRecording: Boolean,
    val isScreenshotDetectorEnable: Boolean,
    val isSearchEnabled: Boolean,
    val progress: Boolean
) {
    /** The rows newest first (the reversed list draws position 0 at the bottom), with the focused search result's position among them. */
    val messagesState: Pair<List<ChatRow>, Int?> get() = messages.asReversed() to focusedSearchedMessagePosition?.let { messages.lastIndex - it }

    /** The screen content shows once the progress is gone. */
    val showTopState: Boolean get() = !progress

    val showBottomBlockBanner: Triple<Boolean, String, String>
        get() = Triple(isBlockBannerShowing, blockBannerTitle, blockBannerDescription)

    val showBottomInfoBanner: Triple<Boolean, String, String>
        get() = Triple(isInfoBannerShown, infoBannerTitle, infoBannerDescription)

    /** The strip above the input: the quote being replied to, else the quick hints. */
    val horizontalListState: Pair<QuoteRow?, List<HintRow>> get() = quote to quickHints

    val shouldShowMessage: Pair<HistoryLoadedData, Boolean> get() = isHistoryLoaded to isLoadHistoryForSearch

    val searchVisibilityState: SearchVisibilityState
        get() = SearchVisibilityState(isBlockBannerShowing, actionsEnabled, messages.size, isSearchEnabled)

    /** The rows, and whether history has not loaded yet. */
    val history: Pair<List<ChatRow>, Boolean> get() = messages to !isHistoryLoaded.isLoad

    data class SearchVisibilityState(
        val isShowing: Boolean,
        val actionsEnabled: Boolean,
        val messages: Int,
        val isSearchEnabled: Boolean,
    )
}
