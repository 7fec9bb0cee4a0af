package ru.cylevik.chat.domain.feature

import ru.cylevik.chat.presentation.model.HintRow
import ru.cylevik.chat.presentation.model.HistoryLoadedData
import ru.cylevik.chat.presentation.model.QuoteRow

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
    val messages: List<AdapterItem>,
    val messagesToUpdate: List<AdapterItem>,
    val focusedSearchedMessagePosition: Int?,
    val searchedMessages: List<SearchedAdapterItem>,
    val messageIdsToRemove: List<AdapterItem>,
    val quickHints: List<HintRow>,
    val quote: QuoteRow?,
    val unreadCount: Int,
    val isVoiceEnabled: Boolean,
    val isVoiceMode: Boolean,
    val isVoiceRecording: Boolean,
    val isScreenshotDetectorEnable: Boolean,
    val isSearchEnabled: Boolean,
    val progress: Boolean
)
