/*
 * Filters chat rows for a search wish. A row is kept when its HTML-rendered text, quoted text,
 * quote author, quoted attachment name or quoted attachment result contains the query, ignoring
 * case. Matches come back in their original order as new ChatRow objects that carry only the id.
 * The action must be a SearchInStateMessages wish, or the cast throws.
 */
package ru.cylevik.chat.domain.feature

import android.text.Html
import ru.cylevik.chat.presentation.model.ChatAttachmentScreenData
import ru.cylevik.chat.presentation.model.getMessageText
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.MessageRow

class SearchMessageFilter(
    private val action: Wish,
    private val actor: ChatActorImpl
) : (List<ChatRow>) -> List<ChatRow> {

    override fun invoke(messages: List<ChatRow>): List<ChatRow> {
        val filtered = ArrayList<ChatRow>()
        for (data in messages) {
            val message: ChatRow = data
            // An empty query keeps no rows, so the result is an empty list.
            if ((action as Wish.SearchInStateMessages).query.isNotEmpty()) {
                val text = message.getMessageText() ?: ""
                // Markup is converted before matching, so a query only hits the displayed text,
                // not tag names in the raw HTML.
                val spanned = Html.fromHtml(text, 0)
                val query: String = action.query
                if (!spanned.contains(query, true)) {
                    // Only MessageRow has a quote; other rows get a null quote, fail every check
                    // below and are skipped.
                    val chatMessageQuote = if (message is MessageRow) message.quote else null
                    // Also match the quoted text, the quote author and the quoted attachment
                    if (chatMessageQuote?.text?.contains(
                            query,
                            true
                        ) != true && chatMessageQuote?.name?.contains(
                            query,
                            true
                        ) != true && chatMessageQuote?.attachment?.name?.contains(
                            query,
                            true
                        ) != true
                    ) {
                        // Last check is the quoted attachment's result text; a null attachment or
                        // result drops the row.
                        val chatMessageUIKitQuoteAttachment: ChatAttachmentScreenData? =
                            chatMessageQuote?.attachment
                        if (chatMessageUIKitQuoteAttachment == null) {
                            continue
                        }
                        val screen_to_close = chatMessageUIKitQuoteAttachment.result
                        if (screen_to_close == null) {
                            continue
                        }
                        if (!screen_to_close.contains(
                                query,
                                true
                            )
                        ) {
                            continue
                        }
                    }
                }
                filtered.add(message)
            }
        }
        var result = ArrayList<ChatRow>()
        for (data2 in filtered) {
            // Only the id is carried over; e.g. matches with ids a and c yield two bare rows a and
            // c.
            result.add(ChatRow(data2.id))
        }
        return result
    }

}
