/*
 * Connects a chat fragment to the chat feature with MVICore binders: UI events go to the feature
 * as wishes, and state and news come back to the view. Three connections from view to feature use
 * the inherited binder, whose lifecycle AndroidBindings manages. The first maps most events to
 * wishes, the second is throttled and keeps only typing, and the third is debounced and keeps only
 * search queries. State rendering and news use a second binder that follows the view's start and
 * stop. In every mapper a null result drops the event, so only the events each mapper picks out
 * reach the feature.
 */
package ru.cylevik.chat

import com.badoo.binder.Binder
import com.badoo.binder.using
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.android.lifecycle.StartStopBinderLifecycle
import io.reactivex.functions.Consumer
import ru.cylevik.chat.domain.feature.ChatFeature
import ru.cylevik.chat.domain.feature.ChatNews
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.domain.feature.ViewModel
import ru.cylevik.chat.domain.feature.Wish
import ru.cylevik.chat.domain.feature.Wish.*
import ru.cylevik.chat.extensions.logChat
import ru.cylevik.chat.presentation.view.ChatFragmentInternal
import ru.cylevik.chat.utils.DebounceConnector
import ru.cylevik.chat.utils.ThrottleConnector

/**
 * The view is both the source of UIEvent and the consumer of ViewModel and ChatNews, while the
 * feature consumes wishes and emits state and news.
 */
class ChatFragmentBindings(view: ChatFragmentInternal, val feature: ChatFeature) :
    AndroidBindings<ChatFragmentInternal>(view) {

    // Active only between onStart and onStop of the view
    private val startStopBinder: Binder

    init {
        // Built in init because the view parameter is only reachable during construction;
        // StartStopBinderLifecycle connects the binder on the view's start and disconnects it on
        // stop.
        val lifecycle: StartStopBinderLifecycle = StartStopBinderLifecycle(view.lifecycle)

        this.startStopBinder = Binder(lifecycle)
    }

    override fun setup(view: ChatFragmentInternal) {
        // Every UIEvent passes through chatUiEventTransformer, and those it maps to null, such as
        // SearchByQuery, never reach the feature through this connection.
        binder.bind(
            (view to feature) using this@ChatFragmentBindings::chatUiEventTransformer
        )
        // Typing events also pass through the plain mapper above, so the feature gets a Typing
        // wish for each event but SendTypingText only at the pace ThrottleConnector lets through.
        binder.bind((view to feature) using ThrottleConnector {
            logChat("ChatFragmentBindings::typingTransformer, event: ${it.javaClass.simpleName}")
            if (it is UIEvent.Typing) {
                SendTypingText(it.text)
            } else {
                null
            }
        })
        // SearchByQuery falls to the else branch of chatUiEventTransformer, so this debounced
        // connection is the only path by which a search query reaches the feature.
        binder.bind(
            (view to feature) using DebounceConnector {
                logChat("ChatFragmentBindings::searchTransformer, event: ${it.javaClass.simpleName}")
                if (it is UIEvent.SearchByQuery) {
                    SearchInStateMessages(query = it.query)
                } else {
                    null
                }
            }
        )
        // Bound on startStopBinder, so feature state is mapped and rendered only between onStart
        // and onStop of the view.
        startStopBinder.bind((feature to view) using { state ->
            with(state) {
                // Most fields are copied straight across, some under a different name;
                // actionsEnabled is the only combined value, for example isChatInited = true with
                // welcomeMenuIsShown = true gives false.
                ViewModel(
                    isHistoryLoaded = isHistoryLoaded,
                    isLoadHistoryForSearch = isLoadHistoryForSearch,
                    actionsEnabled = isChatInited && !welcomeMenuIsShown,
                    connectLabelVisible = isConnectionLabelVisible,
                    isRefreshing = isRefreshing,
                    inputText = inputText,
                    isSendButtonEnabled = sendButtonEnabled,
                    isBlockBannerShowing = isBlockBannerShown,
                    isInfoBannerShown = isInfoBannerShown,
                    infoBannerTitle = infoBannerTitle,
                    infoBannerDescription = infoBannerDescription,
                    blockBannerTitle = blockingBannerTitle,
                    blockBannerDescription = blockingBannerDescription,
                    subtitle = subtitle,
                    messages = messages,
                    messagesToUpdate = messagesToUpdate,
                    focusedSearchedMessagePosition = focusedSearchedMessagePosition,
                    searchedMessages = searchedMessages,
                    messageIdsToRemove = messageIdsToRemove,
                    quickHints = quickHints,
                    quote = quote,
                    unreadCount = unreadCount,
                    isVoiceEnabled = isVoiceEnabled,
                    isVoiceMode = isVoiceMode,
                    isVoiceRecording = isVoiceRecording,
                    isScreenshotDetectorEnable = isScreenshotDetectorEnabled,
                    isSearchEnabled = isSearchEnabled,
                    progress = progress,
                )
            }
        })
        // News are one-off events sent to view.onNews on the same start/stop binder, so news
        // emitted while the view is stopped is not delivered through this connection.
        startStopBinder.bind(
            feature.news to Consumer<ChatNews> { view.onNews(it) }
        )
    }

    /**
     * Maps each UIEvent to one Wish, carrying over the event's payload; unlisted events return
     * null and are dropped by the binder.
     */
    private fun chatUiEventTransformer(event: UIEvent): Wish? {
        logChat("ChatFragmentBindings::uiTransformer, event: ${event.javaClass.simpleName}")
        return when (event) {
            is UIEvent.Init.CheckVoiceAssistantEnable -> CheckVoiceAssistantEnable
            is UIEvent.Init.CheckScreenshotDetectorEnable -> CheckScreenshotDetectorEnable
            is UIEvent.Init.CheckSearchEnable -> CheckSearchEnable
            is UIEvent.AttachView -> SetInitialData(event.presetText, event.additionalData)
            is UIEvent.LoadHistory -> LoadHistory
            // Object events are matched by equality, while events with data use is checks so their
            // fields can be read.
            UIEvent.RetryClicked -> RetryConnection
            UIEvent.SearchIconClick -> LoadSearchHistory
            UIEvent.SearchUpArrowTap -> SearchUpArrowTap
            UIEvent.QueryTextEmpty -> ClearSearchResult
            UIEvent.SearchCloseClicked -> CloseSearch
            UIEvent.SearchDownArrowTap -> SearchDownArrowTap
            is UIEvent.Focused -> FocusedChanged(event.focused)
            // Pull-to-refresh and scrolling to the top both yield the same Refresh wish.
            UIEvent.Refresh, UIEvent.ScrolledToTop -> Refresh
            is UIEvent.SendMessage -> Sending.Message(event.text, event.location)
            UIEvent.MessagesUpdated -> ClearMessagesToUpdate
            UIEvent.MessagesRemoved -> ClearMessagesToRemove
            is UIEvent.Typing -> Typing(event.text)
            is UIEvent.ContextMenuItemClicked -> ResolveContextMenuItemClick(event.itemType)
            UIEvent.CloseQuoteClicked -> CloseQuote
            UIEvent.CloseInfoBannerClicked -> CloseInfoChatBanner
            is UIEvent.MessageClicked -> ShowMessageDialog(event.row)
            is UIEvent.MessageSwiped -> ReplyOnMessage(event.row)
            is UIEvent.Bind -> BindMessage(event.row)
            is UIEvent.PhotoClicked -> OpenPhoto(event.imageUrl)
            is UIEvent.UploadFile -> StartFileUpload(event.uuid, event.source)
            is UIEvent.OnGetGalleryMessage -> SendGalleryMessage(event.text, event.location)
            is UIEvent.DeleteFile -> DeleteFile(event.uuid)
            is UIEvent.SendAttachmentMessage -> SendAttachmentMessage(
                event.uuid,
                event.chatFileUpload
            )

            is UIEvent.AttachmentClicked -> ViewOrDownloadFile(event.row)
            is UIEvent.AttachmentUploadCancelClicked -> CancelAttachmentUpload(event.row)
            is UIEvent.QuoteClicked -> ScrollToQuotedMessage(event.row)
            is UIEvent.InlineQuickReplyClicked -> Sending.QuickReply(
                event.messageId,
                event.quickReplyRow,
            )

            is UIEvent.OnRateChanged -> ChangeRate(event.rating, event.comment, event.row)
            is UIEvent.OnRateSent -> SendRate(event.rating, event.comment, event.row)
            is UIEvent.QuickReplyClicked -> Sending.QuickReply(quickReplyRow = event.quickReplyRow)
            is UIEvent.QuickHintClicked -> Sending.QuickHint(event.hintRow)
            is UIEvent.GeolocationPermissionGranted -> Sending.QuickReplyWithGeolocation(text = event.quickReplyRow.text)
            is UIEvent.GeolocationPermissionNotGranted -> Sending.QuickReplyWithoutGeolocation(
                text = event.quickReplyRow.text,
            )

            // A send-button click maps to ToVoiceMode, not to a send wish; message text reaches
            // the feature only through SendMessage.
            UIEvent.OnSendButtonClicked -> ToVoiceMode
            is UIEvent.DeleteFailedUploadClicked -> RemoveFailedFileUpload(event.uuid)
            is UIEvent.RetryFileUpload -> RetryFileUpload(event.uuid)
            // This and OnSendButtonClicked form the switch between message mode and voice mode.
            UIEvent.OnKeyboardButtonClicked -> ToMessageMode
            UIEvent.OnRecordVoiceButtonClicked -> SwitchRecordVoice
            is UIEvent.WidgetItemClicked -> WidgetItemClicked(event.widgetItem)
            is UIEvent.OptionWidgetClicked -> OptionWidgetItemClicked(event.text, event.widget)
            is UIEvent.TextToSpeechReceived -> SynthesizeText(event.text)
            is UIEvent.FormResultReceived -> Sending.SendFormResult(event.formResult, event.status)
            is UIEvent.LinkButtonClicked -> OpenLink(event.url)
            is UIEvent.WelcomeMenuOptionChosen -> SendWelcomeMenuOption(
                event.text,
                event.messageId
            )

            UIEvent.ExternalChooserOpening -> ExternalChooserOpening
            UIEvent.ExternalChooserResultReceived -> ExternalChooserResultReceived
            UIEvent.FragmentCreated -> Wish.FragmentCreated
            UIEvent.FragmentDestroy -> Wish.FragmentDestroy
            is UIEvent.OnUIEvent -> Wish.SendMetricEvent(event.action)
            else -> null
        }
    }
}
