/*
 * Reduces chat effects into a new immutable State: each call to invoke tests the effect's type in
 * turn and returns a copy of the state with only the fields that effect changes, or the unchanged
 * state when no branch matches. The rows on screen are kept in messages, while notSentMessages,
 * messageMap, uploadFilesOngoing and pendingUploads follow sending and uploads next to them. A
 * text send needs MessageSent to create the messageMap entry before ProcessSendMessage or
 * MessageStatusesUpdated can change that row, because both only act on existing keys. The lists
 * messagesToUpdate and messageIdsToRemove are filled here and emptied by their own Cleared
 * effects.
 */
package ru.cylevik.chat.domain.feature

import android.content.res.Resources
import java.time.LocalDate
import java.util.Locale
import ru.cylevik.chat.R
import ru.cylevik.chat.data.model.PendingUploadData
import ru.cylevik.chat.data.model.UploadFileOngoingData
import ru.cylevik.chat.data.repository.ChatMessageType
import ru.cylevik.chat.extensions.doForMessage
import ru.cylevik.chat.extensions.forRowWithId
import ru.cylevik.chat.presentation.model.QuickReplyRow
import ru.cylevik.chat.extensions.formatDate
import ru.cylevik.chat.extensions.logChat
import ru.cylevik.chat.extensions.logRow
import ru.cylevik.chat.extensions.mapIf
import ru.cylevik.chat.extensions.removeById
import ru.cylevik.chat.extensions.updateIncomingRow
import ru.cylevik.chat.extensions.updateOutgoingRow
import ru.cylevik.chat.network.type.ConnectivityType
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.ChatQuoteScreenData
import ru.cylevik.chat.presentation.model.HistoryLoadedData
import ru.cylevik.chat.presentation.model.QuickReplyType
import ru.cylevik.chat.presentation.model.SubMenuItemScreenData
import ru.cylevik.chat.presentation.model.WelcomeMenuScreenData
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.IncomingRow
import ru.cylevik.chat.presentation.model.rows.IncomingWelcomeRow
import ru.cylevik.chat.presentation.model.rows.MessageRow
import ru.cylevik.chat.presentation.model.rows.MessageRowFabric
import ru.cylevik.chat.presentation.model.rows.OperatorRow
import ru.cylevik.chat.presentation.model.rows.OptionWidgetRow
import ru.cylevik.chat.presentation.model.rows.OutgoingRow
import ru.cylevik.chat.presentation.model.rows.OutgoingWithAttachmentRow
import ru.cylevik.chat.presentation.model.rows.RatingRow
import ru.cylevik.chat.presentation.model.rows.WidgetRow
import ru.cylevik.chat.presentation.model.widget.ChatOptionWidget
import ru.cylevik.chat.presentation.model.widget.ChatOptionWidgetField
import ru.cylevik.chat.presentation.presenter.ChatMessageStatus
import ru.cylevik.chat.presentation.presenter.ChatQuickReplyData
import ru.cylevik.chat.presentation.presenter.ChatQuoteData
import ru.cylevik.chat.presentation.view.banner.ChatBannerType
import ru.cylevik.chat.utils.ChatUtils

/**
 * Works as a plain function (State, ChatEffect) -> State, so callers invoke it directly. Resources
 * supplies the subtitle and default quote-author strings, and mapper turns data into rows, date
 * rows and quick-reply views.
 */
class ChatReducerImpl(
    internal val resources: Resources,
    internal val mapper: ChatMapper,
) : (State, ChatEffect) -> State {

    /**
     * Branches are independent and each returns early, so their order only matters where one
     * effect class could match two tests. Any effect not listed below falls through to the final
     * line and leaves the state as it was.
     */
    override fun invoke(state: State, effect: ChatEffect): State {
        logChat("REDUCER: ${effect::class.java.simpleName}")

        if (effect is ChatEffect.ChatFragmentResumeChanged) {
            return state.copy(isChatFragmentResumed = effect.isChatFragmentResumed)
        }

        if (effect is ChatEffect.ChatReadyForConnect) {
            return state.copy(isChatReadyForConnect = effect.isReady)
        }

        // A new attempt and a retry reset the whole handshake, so the connected, registered,
        // inited and client-info flags must all be set to true again by their own effects. History
        // is marked as not loaded, with a count of zero.
        if (effect is ChatEffect.ChatConnectStarted || effect is ChatEffect.ChatConnectionRetryStarted) {
            logChat("REDUCER: ChatConnectStarted")
            val subtitle = resources.getString(R.string.chat_socket_connect)
            return state.copy(
                isConnected = false,
                isRegistered = false,
                isChatInited = false,
                isClientInfoSended = false,
                isHistoryLoaded = HistoryLoadedData(isLoad = false, messageCount = 0),
                isConnectionLabelVisible = true,
                subtitle = subtitle,
            )
        }

        if (effect is ChatEffect.ChatConnected) {
            logChat("REDUCER: ChatConnected, isConnected = ${effect.connected}")
            // the socket is up: the subtitle no longer says it is connecting
            return state.copy(isConnected = effect.connected, isConnectionLabelVisible = true, subtitle = "")
        }

        // Registration, init and client-info effects each set only their own flag and keep the
        // connection label showing, so the steps can arrive in any order.
        if (effect is ChatEffect.ChatRegistered) {
            return state.copy(isRegistered = true, isConnectionLabelVisible = true)
        }

        if (effect is ChatEffect.ChatInited) {
            return state.copy(isChatInited = true, isConnectionLabelVisible = true)
        }

        if (effect is ChatEffect.ClientInfoSended) {
            return state.copy(isClientInfoSended = true, isConnectionLabelVisible = true)
        }

        if (effect is ChatEffect.SetClientInfo) {
            return state.copy(clientInfo = effect.clientInfo)
        }

        if (effect is ChatEffect.ChatGotReady) {
            return state.copy(isChatReady = true)
        }

        if (effect is ChatEffect.RefreshStarted) {
            return state.copy(isRefreshing = true)
        }

        if (effect is ChatEffect.RefreshStopped) {
            return state.copy(isRefreshing = false)
        }

        // Empties the rows and sets isHistoryCleared; the next HistoryLoaded sets that flag back
        // to false.
        if (effect is ChatEffect.HistoryLoadClear) {
            return state.copy(
                messages = emptyList(),
                isHistoryLoaded = HistoryLoadedData(isLoad = false, messageCount = 0),
                isHistoryCleared = true,
            )
        }

        // The new page is put in front of the rows already shown, because pages arrive going back
        // in time. For example, a page [P1, P2] added to existing [S1, S2] gives [P1, P2, S1, S2].
        if (effect is ChatEffect.HistoryLoaded) {
            val historyRows = mapper.dataToView(
                effect.history.messages,
                effect.cachedFiles,
                effect.authToken,
            ) + state.messages
            // Outgoing rows for uploads that are still running are merged back in, so a history
            // reload does not lose an attachment the server has not yet returned.
            val uploadingRows = state.uploadFilesOngoing.map { it.outgoingRow }

            // rows with the same id keep the last occurrence
            var rows = ArrayList(
                ChatUtils.mergeOutgoingRows(ArrayList(historyRows), ArrayList<OutgoingRow>(uploadingRows))
                    .associateBy { it.id }
                    .toList()
                    .map { it.second }
            )

            // After the id merge each id stays at the position where it first appeared but holds
            // its last row, so [A(page), B, A(shown)] becomes [A(shown), B]. Only the final row of
            // that merged list is tested for the welcome type.
            val lastRow = rows.lastOrNull() as? IncomingRow

            // Only TEXT and INLINE replies become quick-reply rows; an empty result turns into
            // null, so the first page then falls back to an empty list.
            var loadedQuickReplies = effect.history.quickReplies
                .filter { it.type == QuickReplyType.TEXT || it.type == QuickReplyType.INLINE }
                .map { ChatMapper.toQuickReplyRow(it) }
                .takeIf { it.isNotEmpty() }
            // When the newest row is a welcome message, the replies loaded with history are
            // dropped, so the welcome row never gets inline buttons from them.
            if (lastRow?.type == ChatMessageType.WELCOME) {
                loadedQuickReplies = null
            }
            // Only the first page replaces the quick replies. Older pages keep the ones already in
            // state, so paging back cannot change the buttons on the newest message.
            val quickReplies = if (effect.isFirstPage) {
                loadedQuickReplies ?: emptyList()
            } else {
                state.quickReplies
            }

            // The option widget from history is used only on the first page; on later pages
            // widgetRows stays null, and the date-row and widget steps below do nothing.
            val widgetRows: MutableList<ChatRow>? = effect.history.widget
                ?.let { with(ChatMapper) { it.toOptionWidgetRow() } }
                ?.takeIf { effect.isFirstPage }
                ?.let { mutableListOf<ChatRow>(it) }

            // The today date row is added at most once. It is skipped if the flag is already set
            // or if a message in this page is dated today. Otherwise it is put before the
            // option widget, and only when a widget is present.
            val isTodayDateRowAdded = when {
                // Cases are checked in order. Example: the flag is false, no message on the page
                // is dated today, and a widget is present, so a date row for today is inserted at
                // index 0 of widgetRows and the flag becomes true.
                state.isTodayMessageShown -> true
                effect.history.messages.any { it.date.toLocalDate() == LocalDate.now() } -> true
                widgetRows == null -> false
                else -> {
                    widgetRows.add(0, mapper.createDateRow(LocalDate.now()))
                    true
                }
            }

            if (widgetRows != null) {
                // Any option widget already in the list is dropped before the new one (with its
                // optional date row) is put at the end, so at most one option widget row comes
                // from history.
                rows = ArrayList(rows.filterNot { it is OptionWidgetRow } + widgetRows)
            }

            logChat("REDUCER history loaded effect: $effect")
            // When loading more, the count is the number of rows shown before this page was merged
            // in; otherwise it is the number of messages in the page.
            val loadedMessages = (if (state.isLoadingMore) state.messages else effect.history.messages).size

            return state.copy(
                isHistoryLoaded = HistoryLoadedData(isLoad = true, messageCount = loadedMessages),
                isConnectionLabelVisible = false,
                isRefreshing = false,
                lastMessageDate = effect.history.messages.firstOrNull()?.date, // the page is oldest first: Refresh pages back from its oldest
                messages = addQuickRepliesToLastMessage(rows, quickReplies),
                isHistoryCleared = false,
                isTodayMessageShown = isTodayDateRowAdded,
            )
        }

        if (effect is ChatEffect.HistoryLoadError) {
            return state.copy(
                isHistoryLoaded = HistoryLoadedData(isLoad = false, messageCount = 0),
                isRefreshing = false,
            )
        }

        // A survey without a question leaves the state unchanged. Otherwise incoming rows lose
        // their inline buttons and one rating row is put at the end, with hideAfter of zero and no
        // rate image type.
        if (effect is ChatEffect.Survey) {
            val question = effect.question ?: return state
            val row = RatingRow.Data(
                sendingId = effect.sendingId,
                questionId = question.id,
                text = question.text,
                ratedText = question.displayText,
                scale = question.scale,
                minValue = question.minValue,
                maxValue = question.maxValue,
                hideAfter = 0L,
                messageId = effect.messageId,
                rateImageType = null,
            ).toRow(id = effect.id)
            val messages = addQuickRepliesData(state.messages) + listOf(row)
            return state.copy(messages = messages)
        }

        // Works on copies of both lists. UpdateRatedMessage gets the copied messagesToUpdate for
        // the row whose id is the effect's uuid, and both copies then go into the new state.
        if (effect is ChatEffect.RateChanged) {
            val messages = ArrayList(state.messages)
            val messagesToUpdate = ArrayList(state.messagesToUpdate)
            messages.doForMessage(effect.uuid, UpdateRatedMessage(effect, messagesToUpdate))
            return state.copy(
                messages = messages,
                messagesToUpdate = messagesToUpdate,
            )
        }

        // The rated row is removed, and its id is queued in messageIdsToRemove for the list, which
        // MessagesToRemoveCleared empties later. The global quick replies are cleared as well.
        if (effect is ChatEffect.RateSent) {
            // The copy is changed in place inside the forRowWithId block, where this is the copied
            // list and index is the row's position.
            val messages = ArrayList(state.messages)
            val messageIdsToRemove = ArrayList(state.messageIdsToRemove)
            messages.forRowWithId(effect.uuid) { index ->
                messageIdsToRemove.add(this[index].id)
                removeAt(index)
            }
            return state.copy(
                messages = messages,
                messageIdsToRemove = messageIdsToRemove,
                quickReplyViews = emptyList(),
            )
        }

        // The row whose id is held in idChatOperationJoined, if any, is removed first. The
        // operator row is then put at the end, and the subtitle shows the operator's name.
        if (effect is ChatEffect.OperatorAction.Joined) {
            val messages = ArrayList(state.messages)
            state.idChatOperationJoined?.removeById(messages)
            // distinctBy keeps the first row for each id, so if a row with this operatorId is
            // already in the list, that older row stays where it is and the new one is dropped.
            val newMessages = (
                messages + listOf(
                    OperatorRow(
                        id = effect.operatorId,
                        data = OperatorRow.Data(
                            text = effect.operatorName
                        )
                    )
                )
            ).distinctBy { it.id }
            return state.copy(
                isConnectionLabelVisible = false,
                subtitle = effect.operatorName,
                messages = newMessages,
            )
        }

        // Message rows, the customer's own too, carry search flags; the others are left untouched.
        if (effect is ChatEffect.SearchMessagesReady) {
            // SearchedMessagesMarker decides each message row's flags from the effect's results;
            // the result list is also stored for later scrolling.
            val messages = state.messages.mapIf(
                { it is MessageRow },
                SearchedMessagesMarker(effect),
            )
            return state.copy(
                searchedMessages = effect.searchedMessages,
                messages = messages,
            )
        }

        // Both search flags are set to false on every message row, and the results and the focused
        // position are reset, which undoes SearchMessagesReady and ScrollingToSearchedMessage.
        if (effect is ChatEffect.ClearSearchedMessage) {
            val messages = state.messages.mapIf(
                { it is MessageRow },
                { row -> (row as MessageRow).withSearchFlags(isCurrentSearchedPosition = false, isDisplayedInSearchResults = false) },
            )
            return state.copy(
                searchedMessages = emptyList(),
                focusedSearchedMessagePosition = null,
                messages = messages,
            )
        }

        // Exactly the row with this id is focused, and every other message row loses focus.
        if (effect is ChatEffect.ScrollingToSearchedMessage) {
            val messages = state.messages.mapIf(
                { it is MessageRow },
                UpdateSearchFlag(effect),
            )
            return state.copy(
                focusedSearchedMessagePosition = effect.position,
                messages = messages,
            )
        }

        // Unlike Joined, no earlier row is removed and the subtitle is left as it is. The same
        // distinctBy rule keeps an existing row with this operatorId in place of the new one.
        if (effect is ChatEffect.OperatorAction.Left) {
            val messages = ArrayList(state.messages)
            val newMessages = (
                messages + listOf(
                    OperatorRow(
                        id = effect.operatorId,
                        data = OperatorRow.Data(
                            text = effect.operatorName
                        )
                    )
                )
            ).distinctBy { it.id }
            return state.copy(
                isConnectionLabelVisible = false,
                messages = newMessages,
            )
        }

        if (effect is ChatEffect.OperatorLookupStarted) {
            // operator lookup started text
            return state.copy(
                isConnectionLabelVisible = true,
                subtitle = resources.getString(R.string.chat_operator_lookup)
            )
        }

        // Each read id removes every messageMap entry whose value is that id, so those rows get no
        // more status updates here. Outgoing rows whose messageId is in the list become READ. For
        // example, reading ["m1"] removes the entry u1 -> m1 and marks the outgoing row with
        // messageId m1 as read.
        if (effect is ChatEffect.OperatorReadMessages) {
            val messageMap = LinkedHashMap(state.messageMap)
            val readMessageIds = effect.messages

            for (readMessageId in readMessageIds) {
                val readEntries = messageMap.filterValues { it == readMessageId }
                for (key in readEntries.keys) {
                    messageMap.remove(key)
                }
            }

            val messages = state.messages.map { msg ->
                if (msg is OutgoingRow) {
                    if (msg.messageId in readMessageIds) {
                        OutgoingRow.withStatus(msg, OutgoingRow.Status.READ)
                    } else {
                        msg
                    }
                } else {
                    msg
                }
            }
            return state.copy(
                messages = messages,
                messageMap = messageMap
            )
        }

        // The typing text replaces the subtitle; OperatorStopTyping hides the label and clears the
        // subtitle again.
        if (effect is ChatEffect.OperatorStartTyping) {
            // R.string.chat_typing_text
            return state.copy(
                isConnectionLabelVisible = true,
                subtitle = resources.getString(R.string.chat_typing_text)
            )
        }

        if (effect is ChatEffect.OperatorStopTyping) {
            return state.copy(
                isConnectionLabelVisible = false,
                subtitle = ""
            )
        }

        // The when covers both banner types, so a new ChatBannerType value will not compile until
        // a branch for it is added here.
        if (effect is ChatEffect.ShowBanner) {
            return when (effect.type) {
                ChatBannerType.INFO -> {
                    state.copy(
                        isInfoBannerShown = true,
                        infoBannerTitle = effect.title,
                        infoBannerDescription = effect.description,
                    )
                }

                ChatBannerType.BLOCKED -> {
                    state.copy(
                        isBlockBannerShown = true,
                        blockingBannerTitle = effect.title,
                        blockingBannerDescription = effect.description
                    )
                }
            }
        }

        if (effect is ChatEffect.InfoBannerClosed) {
            return state.copy(isInfoBannerShown = false)
        }

        // Only rating rows that were never rated, with a rating of zero, are dropped; rated ones
        // stay in the chat.
        if (effect is ChatEffect.ActiveRatingRequestCancelled) {
            val messages = ArrayList(state.messages)
            messages.removeAll { row ->
                row is RatingRow && row.data.rating == 0
            }
            return state.copy(messages = messages)
        }

        if (effect is ChatEffect.ShowMessageDialog) {
            return state.copy(
                selectedChatRow = effect.messageRow
            )
        }

        // A row with the same id is taken out and the new one is put at the end, so a repeated
        // upload of one row moves it to the bottom and does not duplicate it. The input is cleared
        // and the send button disabled.
        if (effect is ChatEffect.AddFileUploadToMessages) {
            val newRow = effect.row

            var messages = state.messages

            val existingMessage = messages.find { it.id == newRow.id }
            if (existingMessage != null) {
                val newMessages = ArrayList(messages)
                newMessages.removeIf { it.id == newRow.id }
                messages = newMessages
            }

            val newFilesOngoing = ArrayList(state.uploadFilesOngoing)
            // Only attachment rows are tracked as ongoing, and only once per uuid; a second effect
            // with a known uuid keeps the first tracking entry.
            if (newRow is OutgoingWithAttachmentRow) {
                val existingFileIndex = newFilesOngoing.indexOfFirst { it.uuid == effect.uuid }
                if (existingFileIndex == -1) {
                    newFilesOngoing.add(
                        UploadFileOngoingData(effect.uuid, newRow)
                    )
                }
            }

            return state.copy(
                inputText = "",
                sendButtonEnabled = false,
                messages = messages + listOf(newRow),
                quoteForFile = effect.quoteScreenData,
                fileMessageUuid = effect.uuid,
                uploadFilesOngoing = newFilesOngoing
            )
        }

        // Replaces a row after a successful retry by removing any row with its id and adding it at
        // the end.
        if (effect is ChatEffect.AddRetrySuccessUploadToMessages) {
            val newRow = effect.row

            val newMessages = ArrayList(state.messages)
            newMessages.removeIf { it.id == newRow.id }
            return state.copy(
                messages = newMessages + listOf(newRow),
            )
        }

        // Puts the upload in a queue with its path, quote, caption and source; a null uuid is
        // stored through orEmpty.
        if (effect is ChatEffect.AddToPendingUploads) {
            val newPendingUploads = ArrayList(state.pendingUploads)
            newPendingUploads.add(
                PendingUploadData(
                    uuid = effect.uuid.orEmpty(),
                    path = effect.path,
                    quote = effect.quoteScreenData,
                    description = effect.caption,
                    source = effect.attachmentSource
                )
            )
            return state.copy(
                pendingUploads = newPendingUploads
            )
        }

        // The row goes back to READY_TO_SEND with isResendError set, its pending entry is removed,
        // and its quote and uuid become the current file context, the same fields
        // AddFileUploadToMessages sets.
        if (effect is ChatEffect.ResendingPendingUpload) {
            val newMessages = ArrayList(state.messages)
            val updatedRow = newMessages.updateOutgoingRow(effect.uuid, OutgoingRow.Status.READY_TO_SEND, isResendError = true)
            if (updatedRow != null) {
                logChat("REDUCER: updated outgoing item: ${updatedRow.message} with status ${updatedRow.status} at id ${updatedRow.id}")
            }
            val newPendingUploads = ArrayList(state.pendingUploads)
            newPendingUploads.removeIf { it.uuid == effect.uuid }
            return state.copy(
                messages = newMessages,
                quoteForFile = effect.quoteScreenData,
                fileMessageUuid = effect.uuid,
                pendingUploads = newPendingUploads
            )
        }

        // Without a uuid there is no row to update, so the state stays the same.
        if (effect is ChatEffect.SentFileUploadResult) {
            val uuid = effect.uuid ?: return state

            val newMessages = ArrayList(state.messages)

            // A non-null fileUpload means success and gives SEND, with the full image url as the
            // message id and its size; a null one gives ERROR, and those fields are passed as
            // null.
            val status = if (effect.fileUpload != null) OutgoingRow.Status.SEND else OutgoingRow.Status.ERROR
            val updatedRow = newMessages.updateOutgoingRow(uuid, status,
                    messageId = effect.fileUpload?.fullImageUrl,
                    attachmentSize = effect.fileUpload?.size,
                    attachmentName = effect.caption)
            if (updatedRow != null) {
                logChat("REDUCER: updated outgoing item: ${updatedRow.message} with status ${updatedRow.status} at id ${updatedRow.id}")
            }

            val newFilesOngoing = ArrayList(state.uploadFilesOngoing)
            val fileOngoingIndex = newFilesOngoing.indexOfFirst { it.uuid == uuid }
            // The ongoing entry is refreshed with the updated row, so a later HistoryLoaded merges
            // the newest version. This happens only when both the entry and an attachment row
            // exist.
            if (fileOngoingIndex != -1 && updatedRow != null && updatedRow is OutgoingWithAttachmentRow) {
                newFilesOngoing[fileOngoingIndex] = UploadFileOngoingData(uuid, updatedRow)
            }

            return state.copy(
                messages = newMessages,
                quoteForFile = null,
                fileMessageUuid = null,
                uploadFilesOngoing = newFilesOngoing
            )
        }

        // Stops tracking an upload; a null uuid leaves the list unchanged.
        if (effect is ChatEffect.RemoveFromUploadFilesInProcess) {
            val newFilesOngoing = ArrayList(state.uploadFilesOngoing)
            if (effect.uuid != null) {
                newFilesOngoing.removeIf { it.uuid == effect.uuid }
            }
            return state.copy(
                uploadFilesOngoing = newFilesOngoing
            )
        }

        // Clears the file quote and file uuid only; no message row is touched.
        if (effect is ChatEffect.FileUploadCancelled) {
            return state.copy(
                quoteForFile = null,
                fileMessageUuid = null,
            )
        }

        // An empty uuid returns the state unchanged. Otherwise the matching row's id is queued in
        // messageIdsToRemove, and the file context is cleared.
        if (effect is ChatEffect.AttachmentUploadManuallyCanceled) {
            if (effect.uuid.isEmpty()) return state

            val newMessages = ArrayList(state.messages)
            val newMessageIdsToRemove = ArrayList(state.messageIdsToRemove)

            newMessages.forRowWithId(effect.uuid) { index ->
                newMessageIdsToRemove.add(this[index].id)
            }

            return state.copy(
                messages = newMessages,
                messageIdsToRemove = newMessageIdsToRemove,
                quoteForFile = null,
                fileMessageUuid = null,
            )
        }

        // The three download effects set the attachment status of the incoming row to PROCESS,
        // DOWNLOADED or NOT_DOWNLOADED. When the row has no attachment, null is passed as the
        // attachment.
        if (effect is ChatEffect.FileDownloadStarted) {
            val newMessages = ArrayList(state.messages)
            newMessages.updateIncomingRow(effect.row.id, attachment = effect.row.attachment?.copy(status = ChatAttachmentScreenData.Status.PROCESS))

            return state.copy(
                messages = newMessages
            )
        }

        if (effect is ChatEffect.FileDownloaded) {
            val newMessages = ArrayList(state.messages)
            newMessages.updateIncomingRow(effect.row.id, attachment = effect.row.attachment?.copy(status = ChatAttachmentScreenData.Status.DOWNLOADED))

            return state.copy(
                messages = newMessages
            )
        }

        if (effect is ChatEffect.FileDownloadFailed) {
            val newMessages = ArrayList(state.messages)
            newMessages.updateIncomingRow(effect.row.id, attachment = effect.row.attachment?.copy(status = ChatAttachmentScreenData.Status.NOT_DOWNLOADED))

            return state.copy(
                messages = newMessages
            )
        }

        // The full hint rows are stored and the views start collapsed; ExpandHints and
        // CollapseHints rebuild the views from the stored rows.
        if (effect is ChatEffect.ShowHints) {
            val newHints = ArrayList(effect.hints)
            val hintRows = mapper.toHintRows(newHints)
            return state.copy(
                quickHints = hintRows,
                quickHintViews = mapper.collapseMessages(hintRows)
            )
        }

        // Only logs; an echoed client message does not change the state.
        if (effect is ChatEffect.ClientMessageReceived) {
            logChat("REDUCER: ChatClientData text - ${effect.messageId} \n uuid - ${effect.uuid}")
            return state
        }

        if (effect is ChatEffect.OperatorMessageReceived) {
            // Only INLINE and TEXT replies become buttons. The first LINK reply, if there is one,
            // becomes the row's single link button instead.
            val quickReplies = effect.quickReplies
                .filter { it.type == QuickReplyType.INLINE || it.type == QuickReplyType.TEXT }
                .takeIf { it.isNotEmpty() }
                ?.map { ChatMapper.toQuickReplyRow(it) }
                .orEmpty()

            val link = effect.quickReplies
                .filter { it.type == QuickReplyType.LINK }
                .firstOrNull()

            // A null menu list stays null, which later sets welcomeMenuIsShown to false; a menu
            // with a null submenu gets an empty one.
            val welcomeMenus = effect.welcomeMenus?.map {
                WelcomeMenuScreenData(
                    text = it.text,
                    logo = it.logo,
                    subMenu = it.subMenu?.map { item ->
                        SubMenuItemScreenData(
                            text = item.text,
                            logo = item.logo,
                        )
                    } ?: emptyList()
                )
            }

            // A missing sent time or text becomes an empty string through orEmpty. An attachment
            // starts as NOT_DOWNLOADED and carries the effect's token, and a quote with no name
            // gets an empty name.
            val newRow = MessageRowFabric.createIncomingRow(
                id = effect.uuid,
                messageId = effect.messageId,
                type = effect.type,
                time = effect.sentAt?.formatDate().orEmpty(),
                name = effect.operatorName,
                message = effect.text.orEmpty(),
                attachment = effect.attachmentData?.let {
                    ChatAttachmentScreenData(
                        result = it.result,
                        name = it.name,
                        type = it.type,
                        size = it.size,
                        status = ChatAttachmentScreenData.Status.NOT_DOWNLOADED,
                        url = it.url,
                        token = effect.token,
                        description = it.description,
                    )
                },
                quote = effect.quoteData?.let { quote ->
                    ChatQuoteScreenData(quote.id, quote.name.orEmpty(), quote.quoteText, null)
                },
                inlineButtons = mapper.buildQuickReplyScreenData(quickReplies),
                iconFullUrl = effect.avatarUrl,
                status = IncomingRow.Status.DELIVERED,
                linkButton = link?.let { IncomingRow.LinkButtonData(it.text, it.url, it.imageUrl) },
                welcomeMenu = welcomeMenus,
            )

            val rowsToAdd = mutableListOf<ChatRow>(newRow)
            // The date row goes before the message, and only once history has loaded and no today
            // row exists yet.
            if (state.isHistoryLoaded.isLoad && !state.isTodayMessageShown) {
                rowsToAdd.add(0, mapper.createDateRow(LocalDate.now()))
            }

            // Older incoming rows lose their inline buttons only when the new message brings its
            // own quick replies, so at most one message shows reply buttons at a time.
            val messages = if (quickReplies.isNotEmpty()) {
                addQuickRepliesData(state.messages)
            } else {
                state.messages
            }

            // distinctBy keeps the first row for each id, so a message delivered again with a
            // known uuid keeps its existing row. Its date row would still be added, since the flag
            // only checks whether one was shown.
            val newMessages = (messages + rowsToAdd).distinctBy { it.id }

            // The flag is set to true even when no date row was added, for example before history
            // has loaded, so no later effect adds one for today.
            return state.copy(
                isConnectionLabelVisible = false,
                messages = newMessages,
                quickReplies = quickReplies,
                quickReplyViews = mapper.collapseQuickReplies(quickReplies),
                welcomeMenuIsShown = welcomeMenus != null,
                isTodayMessageShown = true,
            )
        }

        // A second effect for a row already shown returns the state unchanged and does not add the
        // row to notSentMessages again.
        if (effect is ChatEffect.MessageAddedOnUIAndPassedForSendProcessing) {
            val outgoingRow = effect.outgoingRow

            if (state.messages.find { it.id == outgoingRow.id } != null) {
                return state
            }

            // The row is added to both messages and notSentMessages. The input, quote, file quote,
            // hints and quick-reply views are cleared so the composer starts empty.
            return state.copy(
                inputText = "",
                sendButtonEnabled = false,
                messages = state.messages + listOf(outgoingRow),
                notSentMessages = state.notSentMessages + listOf(outgoingRow),
                quickReplyViews = emptyList(),
                quickHints = ArrayList(),
                quote = null,
                quoteForFile = null,
            )
        }

        if (effect is ChatEffect.ProcessSendMessage) {
            // Changes copies of the map and the lists. Only a key already put in the map by
            // MessageSent can get a message id, and a null messageId is stored as an empty string.
            val messageMap = LinkedHashMap(state.messageMap)
            val messages: ArrayList<ChatRow> = ArrayList(state.messages)
            val notSentMessages = ArrayList(state.notSentMessages)
            logChat("REDUCER: state.messageMap is $messageMap")

            // Only a value is replaced during the loop and no key is added or removed, so
            // iterating the map while writing is allowed.
            for ((key, _) in messageMap) {
                if (key == effect.correlationId) {
                    messageMap[key] = effect.messageId ?: ""
                    logChat("REDUCER: setting correlationId '${effect.correlationId}' with messageId '${effect.messageId}'")
                    logChat("REDUCER: now state.messageMap is $messageMap")
                }
            }

            // Only the entry confirmed here is passed to updateOutgoingRow with SEND and removed
            // from notSentMessages.
            for ((uuid, messageId) in messageMap) {
                if (uuid != effect.correlationId) continue
                val updatedRow = messages.updateOutgoingRow(uuid, OutgoingRow.Status.SEND, statusId = messageId)
                if (updatedRow != null) {
                    logChat("REDUCER: updated item: ${updatedRow.message} with status ${updatedRow.status} at id ${updatedRow.id}")
                    logChat("REDUCER: notSentMessages size = ${notSentMessages.size}")
                }
                notSentMessages.removeAll { it.id == uuid }
            }

            return state.copy(
                messages = messages,
                notSentMessages = notSentMessages,
                messageMap = messageMap
            )
        }

        // For each status the whole map is scanned, so every uuid mapped to that message id is
        // updated. Each matched row is also removed from notSentMessages.
        if (effect is ChatEffect.MessageStatusesUpdated) {
            val messageMap = LinkedHashMap(state.messageMap)
            val messages = ArrayList(state.messages)
            val notSentMessages = ArrayList(state.notSentMessages)

            for (statusInfo in effect.statuses) {
                for ((uuid, messageId) in messageMap) {
                    if (messageId == statusInfo.messageId) {
                        // The status is matched by name after upper-casing, so "read" becomes
                        // READ. An unknown name falls back to SEND rather than throwing, and any
                        // value other than READ or DELIVERED is shown as SEND.
                        val rawStatus = try {
                            ChatMessageStatus.valueOf(statusInfo.status.uppercase(Locale.getDefault()))
                        } catch (_: IllegalArgumentException) {
                            ChatMessageStatus.SEND
                        }

                        val status = when (rawStatus) {
                            ChatMessageStatus.READ -> OutgoingRow.Status.READ
                            ChatMessageStatus.DELIVERED -> OutgoingRow.Status.DELIVERED
                            else -> OutgoingRow.Status.SEND
                        }

                        val updatedRow = messages.updateOutgoingRow(uuid,
                            status = status,
                            statusId = messageId
                            )

                        if (updatedRow != null) {
                            updatedRow.logRow { "REDUCER: updated item: ${it.message} with status ${it.status} at id ${it.id}" }
                            logChat("REDUCER: notSentMessages size = ${notSentMessages.size}")
                        }
                        notSentMessages.removeAll { it.id == uuid }
                    }
                }
            }

            return state.copy(
                messages = messages,
                notSentMessages = notSentMessages,
                messageMap = messageMap
            )
        }

        // Marks as ERROR every row whose map value is still empty, that is, sent through
        // MessageSent but never given a message id by ProcessSendMessage.
        if (effect is ChatEffect.NotSentMessagesMarkedAsError) {
            val newMessages = ArrayList(state.messages)
            val notSentMessages = ArrayList(state.notSentMessages)

            for (uuid in state.messageMap.filterValues { it.isEmpty() }.keys) {
                val updatedRow = newMessages.updateOutgoingRow(uuid, OutgoingRow.Status.ERROR)
                if (updatedRow != null) {
                    logChat("REDUCER: updated item: ${updatedRow.message} with status ${updatedRow.status} at id ${updatedRow.id}")
                    logChat("REDUCER: notSentMessages size = ${notSentMessages.size}")
                }
            }

            return state.copy(
                messages = newMessages,
                notSentMessages = notSentMessages
            )
        }

        // The log prints the list as it was before clearing, since state is still the old value.
        if (effect is ChatEffect.MessagesToUpdateCleared) {
            val newState = state.copy(
                messagesToUpdate = emptyList()
            )
            logChat("REDUCER: messagesToUpdate is ${state.messagesToUpdate}")
            return newState
        }

        if (effect is ChatEffect.MessagesToRemoveCleared) {
            val newState = state.copy(
                messageIdsToRemove = emptyList()
            )
            logChat("REDUCER: messageIdsToRemove is ${state.messageIdsToRemove}")
            return newState
        }

        // Adds the uuid to messageMap with an empty value that ProcessSendMessage later fills. The
        // row leaves notSentMessages, and history is marked not loaded, with the current row
        // count.
        if (effect is ChatEffect.MessageSent) {
            val messageMap = LinkedHashMap(state.messageMap)
            messageMap[effect.uuid] = ""

            val notSentMessages = ArrayList(state.notSentMessages)
            notSentMessages.forRowWithId(effect.uuid) { index ->
                removeAt(index)
            }

            return state.copy(
                messageMap = messageMap,
                notSentMessages = notSentMessages,
                isHistoryLoaded = HistoryLoadedData(
                    isLoad = false,
                    messageCount = state.messages.size,
                ),
            )
        }

        // Only the row's status changes to ERROR; it stays in notSentMessages for a later repeat.
        if (effect is ChatEffect.MessageNotSent) {
            val newMessages = ArrayList(state.messages)
            newMessages.updateOutgoingRow(effect.uuid, OutgoingRow.Status.ERROR)

            return state.copy(
                messages = newMessages
            )
        }

        if (effect is ChatEffect.SendButtonEnabled) {
            return state.copy(
                sendButtonEnabled = true
            )
        }

        if (effect is ChatEffect.SendButtonDisabled) {
            return state.copy(
                sendButtonEnabled = false
            )
        }

        if (effect is ChatEffect.InputTextChanged) {
            return state.copy(
                inputText = effect.text
            )
        }

        if (effect is ChatEffect.MessageReplied) {
            return state.copy(
                quote = effect.quoteRow,
                selectedChatRow = effect.row,
            )
        }

        // Only an incoming row with this id is changed; if none exists, the list is copied
        // unchanged.
        if (effect is ChatEffect.MessageRead) {
            val messages = ArrayList(state.messages)
            val index = messages.indexOfFirst { it is IncomingRow && it.id == effect.rowId }
            if (index >= 0) {
                val row = messages[index]
                if (row is IncomingRow) {
                    messages[index] = row.withStatus(IncomingRow.Status.READ)
                }
            }
            return state.copy(messages = messages)
        }

        if (effect is ChatEffect.QuoteClosed) {
            return state.copy(
                quote = null,
                quoteForFile = null
            )
        }

        // When the row is not in notSentMessages, repeatedRow is null and remove finds nothing to
        // take out. Either way the row with this id is removed from messages, so the resend can
        // add it again.
        if (effect is ChatEffect.MessageRepeated) {
            val repeatedRow = state.notSentMessages.firstOrNull { it.id == effect.row.id }

            val newNotSentMessages = ArrayList(state.notSentMessages)
            newNotSentMessages.remove(repeatedRow)

            val newMessages = ArrayList(state.messages)
            effect.row.id.removeById(newMessages)

            return state.copy(
                messages = newMessages.toList(),
                notSentMessages = newNotSentMessages
            )
        }

        if (effect is ChatEffect.VoiceAssistantEnabledChanged) {
            return state.copy(
                isVoiceEnabled = effect.enabled
            )
        }

        if (effect is ChatEffect.ScreenshotDetectorEnabledChanged) {
            return state.copy(
                isScreenshotDetectorEnabled = effect.enabled
            )
        }

        if (effect is ChatEffect.SearchEnabledChanged) {
            return state.copy(
                isSearchEnabled = effect.enabled
            )
        }

        // The uuid is removed from both lists, so a deleted draft is neither shown nor resent.
        if (effect is ChatEffect.MessageRemoved) {
            val notSentMessages = ArrayList(state.notSentMessages)
            effect.uuid.removeById(notSentMessages)

            val messages = ArrayList(state.messages)
            effect.uuid.removeById(messages)

            return state.copy(
                messages = messages,
                notSentMessages = notSentMessages
            )
        }

        if (effect is ChatEffect.MessageModeChanged) {
            return state.copy(
                isVoiceMode = effect.isVoiceMode
            )
        }

        if (effect is ChatEffect.VoiceRecordStarted) {
            return state.copy(
                isVoiceRecording = true
            )
        }

        if (effect is ChatEffect.VoiceRecordStopped) {
            return state.copy(
                isVoiceRecording = false
            )
        }

        // A partial recognition result replaces any row with the same id and is put at the end, so
        // each update moves the live transcript to the bottom.
        if (effect is ChatEffect.IntermediateRecognitionResultsFound) {
            val newMessages = ArrayList(state.messages)

            if (newMessages.isNotEmpty() && newMessages.any { it.id == effect.row.id }) {
                newMessages.removeAll { it.id == effect.row.id }
            }

            return state.copy(
                messages = newMessages + listOf(effect.row)
            )
        }

        if (effect is ChatEffect.VoiceRecognitionFinalResultFound) {
            return state.copy(
                isVoiceRecording = false
            )
        }

        // Widget rows are appended without an id check. WidgetRemoved drops every WidgetRow at
        // once, and OptionWidgetRemoved does the same for option widgets.
        if (effect is ChatEffect.WidgetReceived) {
            return state.copy(
                messages = state.messages + listOf(effect.widgetRow)
            )
        }

        if (effect is ChatEffect.WidgetRemoved) {
            return state.copy(
                messages = state.messages.filter { it !is WidgetRow }
            )
        }

        if (effect is ChatEffect.OptionWidgetRemoved) {
            return state.copy(
                messages = state.messages.filter { it !is OptionWidgetRow }
            )
        }

        // Only the connection flags are reset; isChatReady, the rows and the send maps are kept so
        // a reconnect can go on from them.
        if (effect is ChatEffect.Disconnected) {
            return state.copy(
                isConnected = false,
                isRegistered = false,
                isChatInited = false,
            )
        }

        // Resets the connection flags and every row list and map, along with the today flag, so
        // the next history load and messages start from an empty chat. Pending uploads and
        // notSentMessages are left as they were.
        if (effect is ChatEffect.ChatStateCleared) {
            return state.copy(
                isConnected = false,
                isRegistered = false,
                isChatInited = false,
                isChatReady = false,
                messages = emptyList(),
                searchedMessages = emptyList(),
                messagesToUpdate = emptyList(),
                messageIdsToRemove = emptyList(),
                quickReplyViews = emptyList(),
                quickHints = emptyList(),
                quoteForFile = null,
                isTodayMessageShown = false,
                messageMap = emptyMap(),
            )
        }

        // The first wish creates a new list; later ones are appended in the order they arrive.
        if (effect is ChatEffect.AddPendingWish) {
            return state.copy(
                initPendingWishes =
                    state.initPendingWishes?.plus(effect.wish)
                        ?: listOf(effect.wish)
            )
        }

        if (effect is ChatEffect.ClearPendingWishes) {
            return state.copy(
                initPendingWishes = null
            )
        }

        if (effect is ChatEffect.SetInitialData) {
            return state.copy(
                additionalData = effect.additionalData,
                presetText = effect.presetText,
            )
        }

        // The preset text is taken out once it is sent; PrepareToReceivePresetText sets
        // isPresetTextSent back to false for the next one.
        if (effect is ChatEffect.SendExternalPresetTextIfExists) {
            return state.copy(
                presetText = null,
                isPresetTextSent = true,
            )
        }

        if (effect is ChatEffect.UpdateAdditionalData) {
            return state.copy(
                additionalData = effect.additionalData
            )
        }

        // Only the incoming row with the given uuid is rebuilt; UpdateOperatorMessage receives the
        // effect and this reducer.
        if (effect is ChatEffect.OperatorMessageModified) {
            val newMessages = state.messages.mapIf(
                condition = { chatRow ->
                    chatRow.id == effect.uuid && chatRow is IncomingRow
                },
                transform = UpdateOperatorMessage(effect, this)
            )

            return state.copy(
                messages = newMessages
            )
        }

        if (effect is ChatEffect.ExternalChooserOpening) {
            return state.copy(
                externalChooserOpened = true,
            )
        }

        if (effect is ChatEffect.ExternalChooserResultReceived) {
            return state.copy(
                externalChooserOpened = false,
            )
        }

        if (effect is ChatEffect.PrepareToReceivePresetText) {
            return state.copy(
                isPresetTextSent = false,
            )
        }

        // Both branches rebuild the views from the stored quickReplies, so expanding or collapsing
        // never changes the replies themselves.
        if (effect is ChatEffect.ExpandQuickReplies) {
            return state.copy(
                quickReplyViews = mapper.expandQuickReplies(state.quickReplies)
            )
        }

        if (effect is ChatEffect.CollapseQuickReplies) {
            return state.copy(
                quickReplyViews = mapper.collapseQuickReplies(state.quickReplies)
            )
        }

        // Expand flips the current expanded flag of the row, while Collapse always sets it to
        // false. Rows without inline buttons, or rows that are not incoming, stay as they are.
        if (effect is ChatEffect.ExpandMessageQuickReplies) {
            val messages = state.messages.mapIf(
                condition = { it.id == effect.messageId },
                transform = { row ->
                    when {
                        row is IncomingRow && row.inlineButtonsData != null ->
                            row.withQuickReplyFlag(isExpanded = !row.inlineButtonsData!!.isExpanded)

                        else -> row
                    }
                }
            )

            return state.copy(
                messages = messages
            )
        }

        if (effect is ChatEffect.CollapseMessageQuickReplies) {
            val messages = state.messages.mapIf(
                condition = { it.id == effect.messageId },
                transform = { row ->
                    when {
                        row is IncomingRow && row.inlineButtonsData != null ->
                            row.withQuickReplyFlag(isExpanded = false)

                        else -> row
                    }
                }
            )

            return state.copy(
                messages = messages
            )
        }

        if (effect is ChatEffect.ExpandHints) {
            return state.copy(quickHintViews = mapper.expandMessages(state.quickHints))
        }

        if (effect is ChatEffect.CollapseHints) {
            return state.copy(quickHintViews = mapper.collapseMessages(state.quickHints))
        }

        // The when covers both connectivity types, so adding one requires a branch here.
        if (effect is ChatEffect.UpdateSubtitle) {
            return when (effect.type) {
                // no connection text
                ConnectivityType.LOST -> state.copy(
                    isConnectionLabelVisible = true,
                    subtitle = resources.getString(R.string.chat_no_connection)
                )

                ConnectivityType.AVAILABLE -> state.copy(
                    isConnectionLabelVisible = false,
                    subtitle = ""
                )
            }
        }

        // Drops every welcome row and clears the flag that OperatorMessageReceived set.
        if (effect is ChatEffect.WelcomeMenuRemoved) {
            val messages = state.messages.filterNot { it is IncomingWelcomeRow }
            return state.copy(
                messages = messages,
                welcomeMenuIsShown = false,
            )
        }

        if (effect is ChatEffect.ShowWidget) {
            val widgetData = effect.widgetData
            val fields = widgetData.fields

            // A widget with null or no fields leaves the state unchanged.
            if (fields.isNullOrEmpty()) return state

            val chatTitle = widgetData.title ?: ""

            val chatOptionWidgetFields = fields.map { field ->
                ChatOptionWidgetField(
                    title = field.title,
                    description = field.subTitle,
                    additionalInfo = field.additionalInfo,
                    rightText = field.price,
                    iconUrl = field.iconUrl,
                )
            }

            val chatOptionWidget = ChatOptionWidget(
                label = chatTitle,
                options = chatOptionWidgetFields,
            )

            // The title is used as the row id, so a null title gives an empty id. The date row
            // rule matches OperatorMessageReceived: it is added before the widget only after
            // history has loaded and when no today row has been shown.
            val rows = mutableListOf<ChatRow>(
                OptionWidgetRow(
                    id = chatTitle,
                    widget = chatOptionWidget,
                )
            )
            if (state.isHistoryLoaded.isLoad && !state.isTodayMessageShown) {
                rows.add(0, mapper.createDateRow(LocalDate.now()))
            }

            return state.copy(
                messages = state.messages + rows,
                isTodayMessageShown = true,
            )
        }

        // Progress and unread-count effects copy their value as is, with no range check.
        if (effect is ChatEffect.Progress) {
            return state.copy(isLoading = effect.isVisible)
        }

        if (effect is ChatEffect.UnreadMessageChange) {
            return state.copy(unreadCount = effect.count)
        }

        return state
    }

    /**
     * When quickReplies is non-empty but messages contain no IncomingRow, messages are returned
     * untouched. An empty quickReplies list returns messages untouched.
     */
    fun addQuickRepliesToLastMessage(
        messages: ArrayList<ChatRow>,
        quickReplies: List<QuickReplyRow>
    ): List<ChatRow> {
        // The last IncomingRow is found first, and the rows equal to it get buttons built from
        // quickReplies. Rows of other types after it do not change which row is chosen.
        return if (quickReplies.isNotEmpty()) {
            val lastIncoming = messages.filterIsInstance<IncomingRow>().lastOrNull() ?: return messages
            messages.mapIf(
                { it == lastIncoming },
                { (it as IncomingRow).withInlineButtons(mapper.buildQuickReplyScreenData(quickReplies)) },
            )
        } else {
            messages
        }
    }

    /**
     * A null quote gives null. A missing name falls back to the default incoming-author string.
     */
    fun ChatQuoteData?.toQuoteScreenData(parentId: String?): ChatQuoteScreenData? = this?.let { quoteData ->
        val userName = quoteData.name ?: resources.getString(R.string.chat_quote_author_incoming_default)
        var message = quoteData.quoteText
        val attachmentData = quoteData.attachment
        // With an attachment, the mapper's description of its type and name replaces the text, and
        // the original quote text is passed to it as the description.
        if (attachmentData != null) {
            message = mapper.describeAttachment(
                attachmentType = attachmentData.type,
                attachmentName = attachmentData.name,
                description = message
            )
        }

        // The quoted attachment has no download status and an empty token, so it carries no
        // download state of its own.
        val attachment = attachmentData?.let {
            ChatAttachmentScreenData(
                result = it.result,
                name = it.name,
                type = it.type,
                size = it.size,
                status = null,
                token = "",
                description = it.description,
            )
        }

        ChatQuoteScreenData(
            messageId = quoteData.id,
            name = userName,
            text = message,
            attachment = attachment
        )
    }

    // Drops quick replies from incoming rows before a new message or survey is shown
    private fun addQuickRepliesData(messages: List<ChatRow>): List<ChatRow> = messages.mapIf(
        { it is IncomingRow },
        { (it as IncomingRow).withInlineButtons(null) },
    )

    companion object {
        // A null receiver gives null; the button never carries an image url from quick-reply data.
        @JvmStatic
        fun ChatQuickReplyData?.toLinkButtonData(): IncomingRow.LinkButtonData? {
            if (this == null) return null
            return IncomingRow.LinkButtonData(text, url, null)
        }
    }
}
