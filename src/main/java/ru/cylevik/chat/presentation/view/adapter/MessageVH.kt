/*
 * Base view holder for chat message bubbles. setMessage turns the message into linked text,
 * appends non-breaking-space padding so the time fits on the last line, and gives the expandable
 * text view both a cut version and a full version. Subclasses supply the padding count and the
 * link colour. The expand button calls toggleExpand, whose callback updates the button through
 * setCollapsed. Swiping moves the whole item sideways, and resetting a swipe sends
 * ChatAdapter.SwipedEvent to the adapter's event listener.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.graphics.Canvas
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import kotlin.math.min
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.setVisible
import ru.cylevik.chat.presentation.model.rows.MessageRow
import ru.cylevik.chat.presentation.util.SwipedViewHolder
import ru.cylevik.chat.presentation.view.textview.TextViewSymbolExpandable
import ru.cylevik.chat.utils.LinkTouchMovementMethod
import ru.cylevik.chat.utils.urlClickable.factory.UrlClickableSpannableFactory

abstract class MessageVH<T : MessageRow>(
    val rootView: View,
    val glide: RequestManager
) : ChatAdapter.ViewHolder<T>(rootView, true), SwipedViewHolder {

    protected val card: CardView = rootView.findViewById(R.id.item_chat_card)
    private val messageText: TextViewSymbolExpandable = rootView.findViewById(R.id.item_chat_message)
    protected val timeText: TextView = rootView.findViewById(R.id.item_chat_time)
    private val bottomGuideline: View = rootView.findViewById(R.id.item_chat_message_bottom_guideline)

    private val expandButton: TextView = rootView.findViewById<TextView>(R.id.item_chat_expand_button).apply {
        setOnClickListener { toggleExpand(this@MessageVH) }
    }

    init {
        // A long press on the message text triggers the item's own long-click handling.
        messageText.setOnLongClickListener { itemView.performLongClick() }
        messageText.movementMethod = LinkTouchMovementMethod()
    }

    protected abstract val timePaddingCount: Int
    protected abstract val linkColor: Int

    private val hintColor: Int by lazy {
        ResourcesCompat.getColor(rootView.resources, R.color.color_chat_message_hint, null)
    }
    private val hideButtonText: String by lazy {
        rootView.context.getString(R.string.chat_hide)
    }
    private val showButtonText: String by lazy {
        rootView.context.getString(R.string.chat_show)
    }

    override fun prepareSwipe() {}

    override fun resetSwipe() {
        eventListener?.invoke(this, ChatAdapter.SwipedEvent)
    }

    override fun drawSwipe(canvas: Canvas, recyclerView: RecyclerView, dX: Float) {
        // Only the item's horizontal translation follows the swipe; the canvas is not drawn on.
        itemView.translationX = dX
    }

    protected open fun hasContentText(row: T) = row.message.hasText()

    fun setMessage(row: T) {

        val hasText = row.hasText()
        // Subclasses can override hasContentText, so the time label may be visible even when
        // hasText is false.
        val hasContentText = hasContentText(row)

        messageText.setVisible(hasText)
        expandButton.setVisible(hasText)
        timeText.setVisible(hasContentText)
        bottomGuideline.setVisible(hasText || hasContentText)

        val textSpanned: CharSequence = row.message?.toString()
            ?.let {
                // Each newline becomes <br/> before link building. A null message gives an empty
                // string, which skips the whole text update below.
                UrlClickableSpannableFactory().buildLinkedText(hintColor, linkColor, it.replace(NEWLINE_REGEX, "<br/>"))
            } ?: ""

        timeText.text = row.time
        // Собираем полный текст = основной контент + скрытое время
        if (textSpanned.isNotEmpty()) {
            // Example: a 250-character text becomes its first 199 characters plus "...", 202 in
            // total. Because toString is called, this cut copy loses its spans, while text of 200
            // characters or fewer keeps them.
            val plainText = if (textSpanned.length > 200) {
                textSpanned.subSequence(0, min(textSpanned.length, 199))
                    .toString()
                    .plus("...")
            } else {
                textSpanned
            }

            // Html.fromHtml turns each &#160; into a non-breaking space, so the padding stays
            // attached to the last line. Outgoing rows append 14 of them.
            val placeholder = StringBuilder().apply {
                repeat(timePaddingCount) {
                    append("&#160;")
                }
            }.toString()
                .let { Html.fromHtml(it) }

            val fullText = SpannableStringBuilder()
                .append(plainText)
                .append(placeholder)

            val fullTextSpanned = SpannableStringBuilder()
                .append(textSpanned)
                .append(placeholder)

            // The cut text is set without notifying, and the full spanned text comes with a
            // callback that keeps the expand button in sync.
            messageText.silentUpdateCutText(fullText)
            messageText.setFullText(fullTextSpanned) { setCollapsed(it) }
        }

        // This overrides the earlier setVisible(hasText) call. The button appears only above 200
        // characters, so a text of exactly 200 characters hides it.
        if (textSpanned.length > 200) {
            expandButton.visibility = View.VISIBLE
        } else {
            expandButton.visibility = View.GONE
        }

        if (row.isCurrentSearchedPosition || row.isDisplayedInSearchResults) {
            itemView.setBackgroundResource(R.drawable.bg_chat_highlighter)
        } else {
            itemView.background = null
        }
    }

    /**
     * When isExpanded is true, the button shows the "show" string and is not activated; when it is
     * false, the button shows the "hide" string and is activated.
     */
    fun setCollapsed(isExpanded: Boolean) {
        expandButton.isActivated = !isExpanded
        expandButton.text = if (isExpanded) showButtonText else hideButtonText
    }

    internal fun toggleExpand(vh: MessageVH<*>) {
        // The holder is marked non-recyclable before toggling, and nothing in this class marks it
        // recyclable again.
        vh.setIsRecyclable(false)
        vh.messageText.toggleCollapsed(true) { isExpanded ->
            vh.setCollapsed(isExpanded)
        }
    }

    private fun CharSequence?.hasText() = !isNullOrBlank()

    /**
     * A message that is null or only whitespace counts as having no text.
     */
    private fun MessageRow.hasText() = message.hasText()

    companion object {
        private val NEWLINE_REGEX = Regex("\n")
    }
}
