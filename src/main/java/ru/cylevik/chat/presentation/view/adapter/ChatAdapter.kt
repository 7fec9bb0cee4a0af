/*
 * Displays a chat's rows in a RecyclerView. Each ChatRow in rows maps to a ViewType, and that
 * enum's ordinal is used as the view type. onCreateViewHolder builds the matching holder from a
 * layout or a widget view built in code, and onBindViewHolder casts the row to the type that
 * holder expects. User actions flow the other way: a holder raises an Event through its
 * eventListener, which the adapter sets at creation time to look up the holder's current row and
 * pass both to onEventListener. The Glide RequestManager is handed to every holder that loads
 * images.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.cylevik.chat.R
import ru.cylevik.chat.data.model.ChatWidgetItem
import ru.cylevik.chat.extensions.applyMargins
import ru.cylevik.chat.extensions.inflate
import ru.cylevik.chat.extensions.setVisible
import ru.cylevik.chat.presentation.model.QuickReplyRow
import ru.cylevik.chat.presentation.model.rows.ChatRow
import ru.cylevik.chat.presentation.model.rows.ChatWelcomeGroup
import ru.cylevik.chat.presentation.model.rows.DateRow
import ru.cylevik.chat.presentation.model.rows.IncomingAttachmentRow
import ru.cylevik.chat.presentation.model.rows.IncomingMessageRow
import ru.cylevik.chat.presentation.model.rows.IncomingWelcomeRow
import ru.cylevik.chat.presentation.model.rows.MessageRow
import ru.cylevik.chat.presentation.model.rows.OperatorRow
import ru.cylevik.chat.presentation.model.rows.OptionWidgetRow
import ru.cylevik.chat.presentation.model.rows.OutgoingSimpleRow
import ru.cylevik.chat.presentation.model.rows.OutgoingWithAttachmentRow
import ru.cylevik.chat.presentation.model.rows.RatingRow
import ru.cylevik.chat.presentation.model.rows.WidgetRow
import ru.cylevik.chat.presentation.model.widget.ChatOptionWidget
import ru.cylevik.chat.presentation.view.widget.ChatOptionWidgetView
import ru.cylevik.chat.presentation.view.widget.ChatRatingBar
import ru.cylevik.chat.presentation.view.widget.ChatWidgetView

/**
 * rows is public and mutable. Code that edits it outside removeRowById and setActiveMessage must
 * make the matching notify call itself, because RecyclerView learns of changes only through those
 * calls.
 */
class ChatAdapter(
    val requestManager: RequestManager,
    context: Context
) : RecyclerView.Adapter<ChatAdapter.ViewHolder<*>>() {

    val rows = arrayListOf<ChatRow>()
    /**
     * Receives the row at the holder's current position together with the event. While it is null,
     * every holder event is dropped.
     */
    var onEventListener: ((row: ChatRow, event: Event) -> Unit)? = null

    override fun getItemCount() = rows.size

    /**
     * Marks the message at adapterPosition as the current search hit and clears the mark on every
     * other MessageRow. Each MessageRow is replaced by a copy from updateFlags, and
     * notifyItemChanged runs only when the copy is unequal (by equals) to the old row. Only rows
     * whose flag actually changed are redrawn, provided equals reflects that flag. Passing a
     * position outside the list clears the mark on all rows.
     */
    fun setActiveMessage(adapterPosition: Int) {
        rows.forEachIndexed { index, item ->
            if (item is MessageRow) {
                // ArrayList.set does not count as a structural change, so replacing the element
                // during forEachIndexed does not break the iteration.
                rows[index] = MessageRow.updateFlags(
                    row = item,
                    isCurrentSearchedPosition = adapterPosition == index
                )
            }
            rows.getOrNull(index)?.let {
                if (it != item) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Removes only the first row with this id. A missing id leaves the list untouched and sends no
     * notification.
     */
    fun removeRowById(id: String) {
        rows.indexOfFirst { it.id == id }.takeIf { it >= 0 }?.let {
            rows.removeAt(it)
            notifyItemRemoved(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The first matching branch wins, so a row that matches several of these types gets the
        // earlier one. Any other row type throws.
        return when (rows[position]) {
            is DateRow -> ViewType.DATE
            is IncomingMessageRow -> ViewType.INCOMING_SIMPLE
            is IncomingAttachmentRow -> ViewType.INCOMING_WITH_ATTACHMENT
            is IncomingWelcomeRow -> ViewType.INCOMING_WELCOME
            is OutgoingWithAttachmentRow -> ViewType.OUTGOING
            is OutgoingSimpleRow -> ViewType.OUTGOING_SIMPLE_MESSAGE
            is OperatorRow -> ViewType.OPERATOR
            is RatingRow -> ViewType.RATING
            is ChatWelcomeGroup -> ViewType.CHAT_WELCOME
            is WidgetRow -> ViewType.WIDGET
            is OptionWidgetRow -> ViewType.OPTION_WIDGET
            else -> throw IllegalArgumentException("Invalid item viewType in ChatAdapter")
        }.ordinal
    }

    /**
     * The holder type chosen for the position's view type decides the cast. A holder with no
     * branch here, such as ChatWelcomeVH, gets no binding.
     */
    override fun onBindViewHolder(holder: ViewHolder<*>, position: Int) {
        val row = rows[position]
        when (holder) {
            is OperatorActionVH -> holder.bindOperatorActions(row as OperatorRow)
            is DateVH -> holder.bindDate(row as DateRow)
            is OutgoingWithAttachmentVH -> {
                val outgoingRow = row as OutgoingWithAttachmentRow
                holder.bindOutgoing(outgoingRow)
                val data = outgoingRow.data
                // All sub-holders are bound on every bind, so a recycled holder takes this row's
                // quote and attachment rather than the previous row's.
                holder.quoteVH.bind(data.quote)
                holder.attachmentVH.bind(data.attachment)
                holder.imageAttachmentVH.bind(data.attachment, data.time)
            }
            is OutgoingSimpleVH -> holder.bindOutgoing(row as OutgoingSimpleRow)
            is IncomingMessageVH -> holder.bindIncoming(row as IncomingMessageRow)
            is IncomingWithAttachmentVH -> {
                val incomingRow = row as IncomingAttachmentRow
                holder.bindIncoming(incomingRow)
                val data = incomingRow.data
                holder.quoteVH.bind(data.quote)
                holder.imageAttachmentVH.bind(data.attachment, data.time)
                holder.attachmentVH.bind(data.attachment)
                holder.linkButtonVH.bind(data.linkButton)
            }
            is IncomingWelcomeVH -> {
                val welcomeRow = row as IncomingWelcomeRow
                holder.bindIncoming(welcomeRow)
                holder.welcomeMenu.bind(welcomeRow.data.welcomeMenu)
            }
            is OperatorVH -> holder.bindOperator(row as OperatorRow)
            is RatingVH -> holder.bindRating(row as RatingRow)
            is WidgetVH -> holder.bindWidget(row as WidgetRow)
            is OptionWidgetVH -> holder.bindOptionWidget(row as OptionWidgetRow)
        }
    }

    /**
     * Resets collapsed state on a recycled MessageVH, so the next row bound to it starts
     * collapsed.
     */
    override fun onViewRecycled(holder: ViewHolder<*>) {
        super.onViewRecycled(holder)
        if (holder is MessageVH) holder.setCollapsed(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewTypeKey: Int): ViewHolder<*> {
        // The key is the ordinal produced by getItemViewType. A value outside the enum would throw
        // ArrayIndexOutOfBoundsException.
        val viewType = ViewType.values()[viewTypeKey]
        val holder = when (viewType) {
            ViewType.DATE -> DateVH(parent.inflate(R.layout.item_date_separator))
            ViewType.INCOMING_SIMPLE -> {
                val view = parent.inflate(R.layout.item_chat_incoming_simple)
                IncomingMessageVH(view, requestManager)
            }
            ViewType.INCOMING_WITH_ATTACHMENT -> {
                val view = parent.inflate(R.layout.item_chat_incoming_with_attachment)
                IncomingWithAttachmentVH(view, requestManager)
            }
            ViewType.INCOMING_WELCOME -> {
                val view = parent.inflate(R.layout.item_chat_incoming_welcome)
                IncomingWelcomeVH(view, requestManager)
            }
            ViewType.OPERATOR -> {
                val view = parent.inflate(R.layout.item_chat_operator)
                OperatorVH(view)
            }
            ViewType.OUTGOING -> {
                val view = parent.inflate(R.layout.item_chat_outgoing_with_attachment)
                OutgoingWithAttachmentVH(view, requestManager)
            }
            ViewType.OUTGOING_SIMPLE_MESSAGE -> {
                val view = parent.inflate(R.layout.item_chat_outgoing_simple)
                OutgoingSimpleVH(view, requestManager)
            }
            ViewType.RATING -> {
                val view = parent.inflate(R.layout.item_chat_rating)
                RatingVH(view)
            }
            ViewType.CHAT_WELCOME -> {
                val view = parent.inflate(R.layout.item_chat_welcome)
                ChatWelcomeVH(view, false)
            }
            ViewType.WIDGET -> {
                // Widget views are created in code rather than inflated. They get full width,
                // content height and margins from dimension resources; getDimension returns pixels
                // as a float, which toInt truncates.
                val widgetView = ChatWidgetView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    applyMargins(
                        horizontal = resources.getDimension(R.dimen.chat_margin_horizontal).toInt(),
                        vertical = resources.getDimension(R.dimen.chat_margin_vertical_tiny).toInt()
                    )
                }
                WidgetVH(widgetView)
            }
            ViewType.OPTION_WIDGET -> {
                val widgetView = ChatOptionWidgetView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    applyMargins(
                        horizontal = resources.getDimension(R.dimen.chat_margin_horizontal).toInt(),
                        vertical = resources.getDimension(R.dimen.chat_margin_vertical_tiny).toInt()
                    )
                }
                OptionWidgetVH(widgetView)
            }
        }
        // The holder argument is ignored. The row is looked up by adapterPosition when the event
        // fires, so inserts and removals since binding are taken into account. NO_POSITION, as for
        // a holder whose row is being removed, drops the event.
        holder.eventListener = { _, event ->
            onEventListener?.let { listener ->
                holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    listener(rows[it], event)
                }
            }
        }
        return holder
    }

    /**
     * The declaration order fixes the ordinals used as view type keys.
     */
    enum class ViewType {
        CHAT_WELCOME, DATE, INCOMING_WELCOME, INCOMING_WITH_ATTACHMENT, INCOMING_SIMPLE, OUTGOING,
        OUTGOING_SIMPLE_MESSAGE, OPERATOR, RATING, WIDGET, OPTION_WIDGET
    }

    /**
     * Has no bind branch, and long press is disabled where it is created.
     */
    class ChatWelcomeVH(itemView: View, enableLongClick: Boolean) : ViewHolder<ChatRow>(itemView, enableLongClick)

    // Has no item view, so constructing it always fails.
    inner class OperatorActionVH protected constructor() :
        ViewHolder<OperatorRow>(itemView = null!!, enableLongClick = false) {
        fun bindOperatorActions(row: OperatorRow) {
        }
    }

    inner class DateVH(itemView: View) : ViewHolder<DateRow>(itemView, false) {

        private val dateText = itemView.findViewById<TextView>(R.id.item_chat_date)

        /**
         * Shows the row's date text as it is.
         */
        fun bindDate(row: DateRow) {
            dateText.text = row.date
        }
    }

    class OperatorVH(itemView: View) : ViewHolder<OperatorRow>(itemView, false) {

        private val operatorNameText = itemView.findViewById<TextView>(R.id.chat_operator_name)

        fun bindOperator(row: OperatorRow) {
            operatorNameText.text = row.data.text
        }
    }

    class WidgetVH(val widgetView: ChatWidgetView) : ViewHolder<WidgetRow>(widgetView, false) {

        fun bindWidget(row: WidgetRow) {
            // The callback is reassigned on each bind and invokes eventListener when clicked.
            // setData runs after the callback is in place.
            widgetView.onWidgetItemClicked = { eventListener?.invoke(this, WidgetItemClickEvent(it)) }
            widgetView.setData(row.data)
        }
    }

    class OptionWidgetVH(val optionWidgetView: ChatOptionWidgetView) :
        ViewHolder<OptionWidgetRow>(optionWidgetView, false) {

        fun bindOptionWidget(row: OptionWidgetRow) {
            // Reports the choice as a widget that keeps the row's label but holds only the chosen
            // option. For example, a widget labelled Size with options S, M and L, clicked on M,
            // gives text M and a widget Size with options [M]. A null title becomes an empty
            // string.
            optionWidgetView.onWidgetItemClicked = { widgetField ->
                val modifiedChatOptionWidget = ChatOptionWidget(
                    label = row.widget.label,
                    options = listOf(widgetField)
                )
                eventListener?.invoke(
                    this,
                    OptionWidgetItemClickEvent(
                        text = widgetField.title.orEmpty(),
                        widget = modifiedChatOptionWidget
                    )
                )
            }
            optionWidgetView.setData(row.widget)
        }
    }

    class RatingVH(itemView: View) : ViewHolder<RatingRow>(itemView, false) {

        val labelText = itemView.findViewById<TextView>(R.id.chat_rating_label)
        private val titleText = itemView.findViewById<TextView>(R.id.chat_rating_title)
        internal val commentInput = itemView.findViewById<EditText>(R.id.chat_rating_comment)
        internal val ratingBar = itemView.findViewById<ChatRatingBar>(R.id.chat_rating_bar)
        private val sendButton = itemView.findViewById<View>(R.id.chat_rating_send)

        /**
         * The listeners are set once per holder and read the comment text and rating at the moment
         * of the event. They do not read the bound row, so they stay correct after rebinding.
         */
        init {
            // The send button reports the current comment and rating as QuestionAnswerSendEvent.
            sendButton.setOnClickListener { eventListener?.invoke(this, QuestionAnswerSendEvent(commentInput.text.toString(), ratingBar.rating)) }
            // Losing focus hides the soft keyboard for the comment field's window.
            commentInput.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val inputManager =
                        itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(commentInput.windowToken, 0)
                }
            }
            // Each rating change reports QuestionAnswerEvent with the new rating and the comment
            // typed so far.
            ratingBar.ratingChangedListener = { eventListener?.invoke(this, QuestionAnswerEvent(commentInput.text.toString(), it)) }
        }

        fun bindRating(row: RatingRow) {
            val data = row.data
            labelText.text = data.text
            commentInput.setText(data.comment)
            ratingBar.apply {
                // The scale is converted to Int before being given to the rating bar.
                scale = data.scale.toInt()
                rating = data.rating
                setRateImageType(data.rateImageType)
            }
            // The send button and comment field appear only once a rating above DEFAULT_RATING (0)
            // exists.
            sendButton.setVisible(data.rating > DEFAULT_RATING)
            commentInput.setVisible(data.rating > DEFAULT_RATING)

            var ratingText = data.ratedText
            // A rated row shows the rated text followed by " + " and the number. For example, a
            // ratedText of Rated with rating 4 gives "Rated + 4". Unrated rows show ratedText
            // alone.
            if (data.rating > DEFAULT_RATING) ratingText = "$ratingText + ${data.rating}"
            titleText.text = ratingText
        }

        companion object {
            const val DEFAULT_RATING = 0
        }
    }

    /**
     * The base for every holder here. T records which row type the holder binds, and
     * enableLongClick decides whether a long press reports an event.
     */
    abstract class ViewHolder<out T : ChatRow>(itemView: View, enableLongClick: Boolean) :
        RecyclerView.ViewHolder(itemView) {

        init {
            if (enableLongClick) {
                // A long press reports a ClickEvent (the message's context menu) and is consumed.
                // eventListener is read when the press happens, so it may be assigned after
                // construction.
                itemView.setOnLongClickListener(ItemLongClickListener(this, 1))
            }
        }

        /**
         * Assigned by onCreateViewHolder after construction. Until then, each
         * eventListener?.invoke in the holders does nothing.
         */
        var eventListener: ((ViewHolder<*>, event: Event) -> Unit)? = null

        companion object {
            const val DEFAULT_POSITION = 0
        }
    }

    /**
     * Marker for every action a holder can report to onEventListener. The object events carry no
     * data, so each is a single shared instance.
     */
    interface Event

    /**
     * Raised on every rating change, while QuestionAnswerSendEvent is raised only by the send
     * button. Both carry the comment text read at that moment.
     */
    class QuestionAnswerEvent(val comment: String, val rating: Int) : Event
    class QuestionAnswerSendEvent(val comment: String?, val rating: Int) : Event
    class BindEvent: Event
    class ClickEvent : Event
    class PhotoClickEvent(val imageUrl: String) : Event
    class LinkButtonClickedEvent(val url: String) : Event
    class InlineQuickReplyEvent(val messageId: String, val inline: QuickReplyRow) : Event
    class WidgetItemClickEvent(val widget: ChatWidgetItem) : Event
    /**
     * Built by OptionWidgetVH with a widget that contains only the chosen option.
     */
    class OptionWidgetItemClickEvent(val text: String, val widget: ChatOptionWidget) : Event
    class WelcomeMenuOptionChosenEvent(val text: String, val optionId: String?) : Event
    object AttachmentUploadCancelEvent : Event
    object AttachmentClickEvent : Event
    object QuoteClickEvent : Event
    object SwipedEvent : Event
    object UploadFiledLongPressEvent : Event
}
