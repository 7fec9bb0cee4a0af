/*
 * Holds one immutable snapshot of the chat screen: connection and readiness flags, the input
 * field, banner texts, message lists, quick replies and hints, the voice and search modes, and the
 * quote, attachment and upload data. Being a data class, it gets equals, hashCode and copy. A new
 * snapshot can therefore be made by copying an old one with a few fields changed, and two
 * snapshots compare equal when every field matches, including list contents.
 */
package ru.cylevik.chat.domain.feature

import java.time.OffsetDateTime
import ru.cylevik.chat.data.model.ClientInfo
import ru.cylevik.chat.data.model.PendingUploadData
import ru.cylevik.chat.data.model.UploadFileOngoingData
import ru.cylevik.chat.presentation.model.HintRow
import ru.cylevik.chat.presentation.model.QuickReplyRow
import ru.cylevik.chat.data.remote.socket.AttachmentRequest
import ru.cylevik.chat.presentation.model.ChatQuoteScreenData
import ru.cylevik.chat.presentation.model.HistoryLoadedData
import ru.cylevik.chat.presentation.model.QuoteRow
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.RatingRow

/**
 * Only isHistoryCleared, isLoadingMore and activeRatingRow have defaults (false, false, null), so
 * every other field must be passed when the constructor is called. The nullable fields, such as
 * lastMessageDate, quote, attachment and focusedSearchedMessagePosition, can hold null to mean no
 * value. quickReplyViews and quickHintViews are typed List<Any>, so the compiler does not check
 * what they hold.
 */
data class State(
    val isChatFragmentResumed: Boolean,

    val isChatReadyForConnect: Boolean,

    val isConnected: Boolean,
    val isRegistered: Boolean,
    val isChatInited: Boolean,
    val isClientInfoSended: Boolean,
    val isHistoryLoaded: HistoryLoadedData,
    val isChatReady: Boolean,

    val isLoading: Boolean,
    val isConnectionLabelVisible: Boolean,
    val isRefreshing: Boolean,

    val inputText: String,
    val sendButtonEnabled: Boolean,

    val isBlockBannerShown: Boolean,
    val isInfoBannerShown: Boolean,
    val blockingBannerTitle: String,
    val blockingBannerDescription: String,
    val infoBannerTitle: String,
    val infoBannerDescription: String,

    val subtitle: String,
    val lastMessageDate: OffsetDateTime?,

    val idChatOperationJoined: String?,

    val messages: List<ChatRow>,
    val searchedMessages: List<ChatRow>,
    val focusedSearchedMessagePosition: Int?,
    val notSentMessages: List<ChatRow>,
    val messagesToUpdate: List<ChatRow>,
    val messageIdsToRemove: List<String>,
    val messagePositionToScrollTo: Int?,

    val quickReplies: List<QuickReplyRow>,
    val quickReplyViews: List<Any>,
    val quickHints: List<HintRow>,
    val quickHintViews: List<Any>,

    val quote: QuoteRow?,
    val attachment: AttachmentRequest?,
    val selectedChatRow: ChatRow?,
    val unreadCount: Int,
    val isVoiceEnabled: Boolean,
    val isVoiceMode: Boolean,
    val isVoiceRecording: Boolean,
    val isLoadHistoryForSearch: Boolean,
    val welcomeMenuIsShown: Boolean,
    val isScreenshotDetectorEnabled: Boolean,
    val isTodayMessageShown: Boolean,
    val isSearchEnabled: Boolean,

    val progress: Boolean,
    val clientInfo: ClientInfo?,
    val additionalData: Map<String, String>?,
    val presetText: String?,
    val isPresetTextSent: Boolean,

    val messageMap: Map<String, String>,

    val quoteForFile: ChatQuoteScreenData?,
    val fileMessageUuid: String?,
    val initPendingWishes: List<Wish>?,
    val externalChooserOpened: Boolean,

    val pendingUploads: List<PendingUploadData>,
    val uploadFilesOngoing: List<UploadFileOngoingData>,
    val isHistoryCleared: Boolean = false,
    val isLoadingMore: Boolean = false,
    val activeRatingRow: RatingRow? = null,
)
