/*
 * Turns chat domain data into screen rows and screen data for the chat list. dataToView groups
 * message items by local date and emits a date row followed by one incoming or outgoing row per
 * message. Attachments are resolved against a map from file uuid to cached URI, and quotes are
 * described through describeAttachment. The collapse and expand helpers trim lists and append a
 * control row whose id is a ChatCollapseExpandType name. All visible text is read from the
 * Resources passed in, and the UuidSource supplies ids for hint rows.
 */
package ru.cylevik.chat.domain.feature

import android.content.res.Resources
import android.text.format.DateUtils
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import ru.cylevik.chat.R
import ru.cylevik.chat.data.model.ChatAttachment
import ru.cylevik.chat.data.model.widget.ChatWidgetData
import ru.cylevik.chat.data.repository.ChatCollapseExpandType
import ru.cylevik.chat.data.repository.ChatItem
import ru.cylevik.chat.data.repository.ChatMessageType
import ru.cylevik.chat.data.repository.MessageChatItem
import ru.cylevik.chat.extensions.formatDate
import ru.cylevik.chat.extensions.logChat
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.ChatQuickReplyScreenData
import ru.cylevik.chat.presentation.model.ChatQuoteScreenData
import ru.cylevik.chat.presentation.model.HintRow
import ru.cylevik.chat.presentation.model.QuickReplyRow
import ru.cylevik.chat.presentation.model.QuickReplyType
import ru.cylevik.chat.presentation.model.QuoteRow
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.DateRow
import ru.cylevik.chat.presentation.model.rows.IncomingRow
import ru.cylevik.chat.presentation.model.rows.MessageRowFabric
import ru.cylevik.chat.presentation.model.rows.OptionWidgetRow
import ru.cylevik.chat.presentation.model.rows.OutgoingRow
import ru.cylevik.chat.presentation.model.widget.ChatOptionWidget
import ru.cylevik.chat.presentation.model.widget.ChatOptionWidgetField
import ru.cylevik.chat.presentation.presenter.ChatQuickHint
import ru.cylevik.chat.presentation.presenter.ChatQuickReplyData
import ru.cylevik.chat.utils.UuidSource

class ChatMapper(
    private val resources: Resources,
    private val uuidSource: UuidSource
) {

    companion object {

        /**
         * The result is the cached URI when the uuid is in cachedFilesMap, otherwise the uuid,
         * otherwise an empty string. A cached file is DOWNLOADED whatever its direction; an
         * uncached one is UPLOADING_DONE when outgoing and NOT_DOWNLOADED when incoming. For
         * example, uuid "u1" mapped to "file:/c/u1" gives result "file:/c/u1" and status
         * DOWNLOADED. A null token becomes an empty string.
         */
        private fun ChatAttachment.toAttachmentScreenData(
            cachedFilesMap: LinkedHashMap<String, String>,
            operatorFileToken: String?,
            isOutgoing: Boolean
        ): ChatAttachmentScreenData {
            val fileUuid = this.uuid
            // A null uuid skips the lookup, so fileInCache is also null.
            val fileInCache = fileUuid?.let(cachedFilesMap::get)
            val fileUuidOrCacheUri = fileInCache ?: fileUuid ?: ""
            val status = when {
                fileInCache != null -> ChatAttachmentScreenData.Status.DOWNLOADED
                isOutgoing -> ChatAttachmentScreenData.Status.UPLOADING_DONE
                else -> ChatAttachmentScreenData.Status.NOT_DOWNLOADED
            }
            return ChatAttachmentScreenData(
                result = fileUuidOrCacheUri,
                name = name,
                type = type,
                size = size,
                status = status,
                url = url,
                token = operatorFileToken.orEmpty(),
                description = description
            )
        }

        fun toQuickReplyRow(data: ChatQuickReplyData): QuickReplyRow = QuickReplyRow(
            id = data.id,
            type = data.type,
            text = data.text,
            imageUrl = data.imageUrl,
            url = data.url,
            action = data.action
        )

        /**
         * Both the row id and the label come from title, so widgets with the same title, or with
         * no title, get the same id. A null fields list gives no options, price becomes rightText
         * and subTitle becomes description.
         */
        fun ChatWidgetData.toOptionWidgetRow(): OptionWidgetRow = OptionWidgetRow(
            id = title.orEmpty(),
            widget = ChatOptionWidget(
                label = title.orEmpty(),
                options = fields.orEmpty().map { fieldDto ->
                    ChatOptionWidgetField(
                        additionalInfo = fieldDto.additionalInfo,
                        title = fieldDto.title,
                        rightText = fieldDto.price,
                        description = fieldDto.subTitle,
                        iconUrl = fieldDto.iconUrl
                    )
                }
            )
        )
    }

    /**
     * Any MIME type starting with "image/" is shown as a localized image label instead of the file
     * name. A non-empty description is then appended after ", ". For example, ("image/png",
     * "a.png", "hi") gives the label followed by ", hi", and ("application/pdf", "doc.pdf", null)
     * gives "doc.pdf".
     */
    fun describeAttachment(attachmentType: String, attachmentName: String, description: String?): String = listOfNotNull(
        if (attachmentType.startsWith("image/"))
            R.string.chat_quote_image.toUi()
        else
            attachmentName,
        description
            .takeUnless { it.isNullOrEmpty() }
    )
        .joinToString(", ")

    private fun Int.toUi(): String = resources.getString(this)

    /**
     * Incoming rows can always be quoted, and a missing sender name falls back to a default author
     * string. Outgoing rows can be quoted only once DELIVERED or READ. Every other case returns
     * null, which callers must treat as "cannot quote".
     */
    fun toQuoteRow(row: ChatRow): QuoteRow? = when (row) {
        is IncomingRow -> {
            val attachment = row.attachment
            val imageOrDescriptionOrEmpty = when {
                attachment != null ->
                    describeAttachment(attachment.type, attachment.name, row.message)
                else -> row.message
            }
            QuoteRow(
                messageId = row.messageId,
                name = row.name ?: R.string.chat_quote_author_incoming_default.toUi(),
                text = imageOrDescriptionOrEmpty,
                attachment = row.attachment
            )
        }
        is OutgoingRow -> when {
            // An outgoing row in any other status returns null here, so it produces no quote.
            row.status == OutgoingRow.Status.DELIVERED
                    || row.status == OutgoingRow.Status.READ -> {

                val attachment = row.attachment
                val imageOrDescriptionOrEmpty = when {
                    attachment != null ->
                        describeAttachment(attachment.type, attachment.name, row.message)
                    else -> row.message
                }
                QuoteRow(
                    messageId = row.messageId,
                    name = R.string.chat_quote_author_outgoing.toUi(),
                    text = imageOrDescriptionOrEmpty,
                    attachment = row.attachment
                )
            }
            else -> null
        }
        else -> null
    }

    /**
     * "Today" is checked through DateUtils on the start of that day in the system zone.
     * "Yesterday" is compared with LocalDate.now() minus one day.
     */
    fun createDateRow(date: LocalDate): DateRow {
        val isToday = DateUtils.isToday(
            date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        )
        val yesterdayDate = LocalDate.now().minusDays(1)
        val yearAgoDate = LocalDate.now().minusYears(1)

        // The year branch compares only year numbers. If the current year is Y, every date in year
        // Y-1 or earlier gets the full day-month-year text plus a resource suffix. Older dates in
        // year Y use day, month and weekday. Month and weekday names follow the default locale,
        // because ofPattern is called without one.
        val dateText = when {
            (isToday) -> R.string.chat_today.toUi()
            (date == yesterdayDate) -> R.string.chat_yesterday.toUi()
            (date.year <= yearAgoDate.year) ->
                date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy")) +
                        R.string.chat_date_day_month_year.toUi()
            else -> date.format(DateTimeFormatter.ofPattern("dd MMMM, EEEE"))
        }
        // The same text serves as id and label, so two date rows for the same day share an id.
        return DateRow(dateText, dateText)
    }

    /**
     * An author that is null or empty falls back to the outgoing author label. The quoted
     * attachment is always mapped as incoming, so an uncached one shows NOT_DOWNLOADED.
     */
    private fun MessageChatItem.Quote.toQuoteScreenData(
        cachedFilesMap: LinkedHashMap<String, String>,
        operatorFileToken: String?,
    ) = ChatQuoteScreenData(
        messageId = this.messageId.orEmpty(),
        name = this.author?.takeIf(String::isNotEmpty)
            ?: R.string.chat_quote_author_outgoing.toUi(),
        text = this.attachment
            ?.let { describeAttachment(it.type, it.name, this.text) }
            ?: this.text,
        attachment = this.attachment
            ?.toAttachmentScreenData(
                cachedFilesMap = cachedFilesMap,
                operatorFileToken = operatorFileToken,
                isOutgoing = false
            )
    )

    /**
     * A list of 5 or fewer items is returned unchanged. A longer one keeps every item and gains an
     * EXPANDED hint, so 7 items become 8 entries.
     */
    fun expandMessages(list: List<Any>): List<Any> = when {
        list.size <= 5 -> list
        else -> list + HintRow(
            id = ChatCollapseExpandType.EXPANDED.name,
            text = R.string.chat_expand.toUi()
        )
    }

    /**
     * A list of more than 5 items keeps its first 5, and the COLLAPSED hint is formatted with the
     * hidden count. For example, 7 items give 5 items plus a hint formatted with 2.
     */
    fun collapseMessages(list: List<Any>): List<Any> = when {
        list.size <= 5 -> list
        else -> list.take(5) +
                HintRow(
                    id = ChatCollapseExpandType.COLLAPSED.name,
                    text = resources.getString(R.string.chat_collapse, list.size - 5)
                )
    }

    /**
     * This mirrors expandMessages with a limit of 3 and a QuickReplyRow as the control row. The
     * control row's type is UNKNOWN and it has no url or action.
     */
    fun expandQuickReplies(list: List<Any>): List<Any> = when {
        list.size > 3 -> list + QuickReplyRow(
            id = ChatCollapseExpandType.EXPANDED.name,
            type = QuickReplyType.UNKNOWN,
            text = R.string.chat_expand.toUi(),
            imageUrl = null,
            url = null,
            action = null
        )
        else -> list
    }

    /**
     * With 5 replies, 3 are kept and the COLLAPSED control is formatted with 2. Lists of 3 or
     * fewer are returned unchanged.
     */
    fun collapseQuickReplies(list: List<Any>): List<Any> = when {
        list.size > 3 -> list.take(3) +
                QuickReplyRow(
                    id = ChatCollapseExpandType.COLLAPSED.name,
                    type = QuickReplyType.UNKNOWN,
                    text = resources.getString(R.string.chat_collapse, list.size - 3),
                    imageUrl = null,
                    url = null,
                    action = null
                )
        else -> list
    }

    /**
     * When there are more than 8 buttons, all of them stay in inlineButtons, both control rows are
     * supplied and the visible limit is set to 8. The collapse label counts the hidden buttons, so
     * 10 buttons give 2. For 8 or fewer, including an empty list, the data is simply marked
     * expanded with no control rows.
     */
    fun buildQuickReplyScreenData(list: List<QuickReplyRow>) =
        when {
            list.size > 8 -> ChatQuickReplyScreenData(
                inlineButtons = list,
                collapseInlineButton = QuickReplyRow(
                    id = ChatCollapseExpandType.COLLAPSED.name,
                    type = QuickReplyType.UNKNOWN,
                    text = resources.getString(R.string.chat_collapse, list.size - 8),
                    imageUrl = null,
                    url = null,
                    action = null
                ),
                expandInlineButton = QuickReplyRow(
                    id = ChatCollapseExpandType.EXPANDED.name,
                    type = QuickReplyType.UNKNOWN,
                    text = R.string.chat_expand.toUi(),
                    imageUrl = null,
                    url = null,
                    action = null
                ),
                maxVisibleButtons = 8
            )
            else -> ChatQuickReplyScreenData(
                inlineButtons = list,
                isExpanded = true
            )
        }

    /**
     * groupBy keeps days in order of first appearance and messages in input order. The output is
     * therefore not sorted unless the input is. Any item that is not a MessageChatItem throws and
     * aborts the whole mapping.
     */
    fun dataToView(
        items: List<ChatItem>,
        cachedFilesMap: LinkedHashMap<String, String>,
        token: String
    ): ArrayList<ChatRow> {
        logChat("dataToView: messages size = ${items.size}")

        // If a day reappears later in an unsorted input, its messages are merged into that day's
        // earlier group.
        val chatItemsMap = items.groupBy { it.date.toLocalDate() }

        val viewItems = chatItemsMap
            .map { (date, dateGroup) ->
                val dateRow = dateGroup
                    .map { messageChatItemRaw ->

                        if (messageChatItemRaw !is MessageChatItem) throw RuntimeException("not destiny")

                        val author = messageChatItemRaw.operator
                        val isRead = messageChatItemRaw.read
                        val quickReplies = messageChatItemRaw.quickReplies
                        // Only the first LINK reply becomes the link button; any further LINK
                        // replies are ignored.
                        val quickReplyLink = quickReplies
                            .find { it.type == QuickReplyType.LINK }
                        // Only INLINE and TEXT replies can become inline buttons; every other type
                        // is dropped.
                        val quickRepliesWithoutLink = quickReplies
                            .filter { it.type == QuickReplyType.INLINE || it.type == QuickReplyType.TEXT }

                        // Only WELCOME messages keep their buttons. For other types this is null,
                        // and it later becomes an empty list with no buttons.
                        val messageQuickReplies = quickRepliesWithoutLink
                            .map { toQuickReplyRow(it) }
                            .takeIf { messageChatItemRaw.type == ChatMessageType.WELCOME }

                        val quoteMessageChatItem = messageChatItemRaw.quote
                        val attachment = messageChatItemRaw.attachment
                        val modifiedDate = messageChatItemRaw.modifiedDate

                        when {
                            // A non-null operator is what marks a message as incoming; without
                            // one, the message is treated as outgoing.
                            author != null -> {
                                // For incoming messages the "modified" label shows the modified
                                // date itself.
                                val messageDateText = modifiedDate
                                    ?.let {
                                        resources.getString(
                                            R.string.chat_date_modified,
                                            it.formatDate()
                                        )
                                    }
                                    ?: messageChatItemRaw.date.formatDate()

                                val quoteText =
                                    quoteMessageChatItem?.toQuoteScreenData(
                                        cachedFilesMap,
                                        token,
                                    )

                                // No icon or welcome menu is set here. The link button's label is
                                // taken from the reply's imageUrl.
                                val messageRow = MessageRowFabric.createIncomingRow(
                                    id = messageChatItemRaw.uuid,
                                    messageId = messageChatItemRaw.messageId,
                                    type = messageChatItemRaw.type,
                                    time = messageDateText,
                                    name = author.name,
                                    message = messageChatItemRaw.text,
                                    attachment = attachment?.toAttachmentScreenData(
                                        cachedFilesMap,
                                        token,
                                        false
                                    ),
                                    quote = quoteText,
                                    inlineButtons = buildQuickReplyScreenData(messageQuickReplies ?: emptyList()),
                                    iconFullUrl = null,
                                    status = when (isRead) {
                                        // The read flag alone picks the status, so incoming rows
                                        // are only READ or DELIVERED.
                                        true -> IncomingRow.Status.READ
                                        false -> IncomingRow.Status.DELIVERED
                                    },
                                    linkButton = quickReplyLink?.let { quickReplyRowDto ->
                                        IncomingRow.LinkButtonData(
                                            text = quickReplyRowDto.text,
                                            url = quickReplyRowDto.url,
                                            label = quickReplyRowDto.imageUrl
                                        )
                                    },
                                    welcomeMenu = null
                                )
                                messageRow
                            }
                            else -> {
                                // Unmodified outgoing messages show receivedDate, unlike incoming
                                // ones, which show date.
                                val messageDateText = modifiedDate
                                    ?.let {
                                        resources.getString(R.string.chat_date_modified, it.formatDate())
                                    }
                                    ?: messageChatItemRaw.receivedDate.formatDate()

                                // Outgoing attachments are mapped with isOutgoing true, so
                                // uncached ones show UPLOADING_DONE. Outgoing rows get no quick
                                // replies or link button.
                                val messageRow = MessageRowFabric.createOutgoingRow(
                                    id = messageChatItemRaw.uuid,
                                    messageId = messageChatItemRaw.messageId,
                                    time = messageDateText,
                                    message = messageChatItemRaw.text,
                                    status = when (isRead) {
                                        // Rows built here are only READ or DELIVERED, so
                                        // toQuoteRow accepts every one of them.
                                        true -> OutgoingRow.Status.READ
                                        false -> OutgoingRow.Status.DELIVERED
                                    },
                                    attachment = attachment?.toAttachmentScreenData(
                                        cachedFilesMap,
                                        token,
                                        true
                                    ),
                                    quote = quoteMessageChatItem?.toQuoteScreenData(
                                        cachedFilesMap,
                                        token
                                    )
                                )
                                messageRow
                            }
                        }
                    }

                // The date row comes before the messages of its day
                listOf(createDateRow(date)) + dateRow
            }.flatten()

        // The rows are copied into a new ArrayList, so the caller receives a list it can modify.
        return ArrayList(viewItems)
    }

    /**
     * Each call draws fresh ids from uuidSource, so the same hints get different ids every time
     * they are mapped.
     */
    fun toHintRows(items: List<ChatQuickHint>): List<HintRow> = items.map {
        HintRow(id = uuidSource.generateUuid(), text = it.text)
    }.toMutableList()
}
