/*
 * Shows auxiliary chat rows (quick replies, a quoted message and hints) side by side in one
 * RecyclerView, with a different layout for each row class. getItemViewType maps each row's class
 * to a ViewType ordinal, and onCreateViewHolder turns that ordinal back into the enum to inflate
 * the matching layout. onBindViewHolder then casts the row at the same position to fill that
 * holder. The caller fills items and sets the three callbacks, and each click hands the bound row,
 * or nothing for dismiss, to its callback. getItemId derives ids from each row's text and id.
 */
package ru.cylevik.chat.presentation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.applyMargins
import ru.cylevik.chat.presentation.model.AuxiliaryItemRow
import ru.cylevik.chat.presentation.model.HintRow
import ru.cylevik.chat.presentation.model.QuickReplyRow
import ru.cylevik.chat.presentation.model.QuoteRow

class ChatHorizontalAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {

        /**
         * Hashes the two strings joined by a string template, widened from Int to Long. A null
         * part becomes the text "null", so text "Hi" with a null id hashes "Hinull".
         */
        fun combinedHash(text: String?, other: String?): Long? {
            return "$text$other".hashCode().toLong()
        }
    }

    /**
     * The ordinals of these constants are the view-type integers RecyclerView stores. Both
     * directions of the mapping use ordinal, so the order of the constants only has to stay
     * consistent within this class.
     */
    enum class ViewType {
        QUICK_REPLY,
        QUOTE,
        HINT
    }

    inner class QuickReplyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView = itemView.findViewById(R.id.quick_reply_title)
    }

    inner class QuoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val nameView: TextView = view.findViewById(R.id.quote_name)
        val messageView: TextView = view.findViewById(R.id.quote_message)
        val attachmentView: ImageView = view.findViewById(R.id.quote_attachment)
        val closeView: ImageView = view.findViewById(R.id.quote_close)
    }

    inner class HintViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val hintText: TextView = itemView.findViewById(R.id.chat_hint_text)
    }

    /**
     * Rows in display order. Every callback indexes this list directly by adapter position.
     */
    val items: ArrayList<AuxiliaryItemRow> = ArrayList()

    /**
     * Invoked with no argument by the close icon of a quote row.
     */
    var onDismiss: (() -> Unit)? = null
    /**
     * Receives the QuickReplyRow whose title was tapped.
     */
    var onItemClick: ((Any?) -> Unit)? = null
    /**
     * Receives the HintRow whose text was tapped.
     */
    var onReplyClick: ((Any?) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // A row of any other AuxiliaryItemRow subtype throws here, before any holder is created
        // for it.
        return when (items[position]) {
            is QuickReplyRow -> ViewType.QUICK_REPLY
            is QuoteRow -> ViewType.QUOTE
            is HintRow -> ViewType.HINT
            else -> throw RuntimeException("Invalid item viewType in ChatHorizontalAdapter")
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only ordinals produced by getItemViewType arrive here, so indexing values() stays in
        // range.
        return when (ViewType.values()[viewType]) {
            ViewType.QUICK_REPLY ->
                QuickReplyViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_quick_reply_button,
                        parent,
                        false
                    )
                )
            ViewType.QUOTE ->
                QuoteViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_long_quote,
                        parent,
                        false
                    )
                )
            ViewType.HINT ->
                HintViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_hint,
                        parent,
                        false
                    )
                )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is QuickReplyViewHolder -> {
                // This cast holds because the holder's type was chosen from the class of the row
                // at this same position.
                val item = items[position] as QuickReplyRow
                val resources = holder.itemView.context.resources
                // The last row gets a wider end margin. With three rows, position 2 gets space_16
                // and positions 0 and 1 get space_8.
                holder.titleView.applyMargins(
                    end = when (holder.adapterPosition) {
                        items.lastIndex -> resources.getDimensionPixelSize(R.dimen.space_16)
                        else -> resources.getDimensionPixelSize(R.dimen.space_8)
                    },
                    bottom = resources.getDimensionPixelSize(R.dimen.space_8)
                )
                holder.titleView.text = item.text
                holder.titleView.setOnClickListener { onItemClick?.invoke(item) }
            }
            is QuoteViewHolder -> {
                val item = items[position] as QuoteRow
                holder.nameView.text = item.name
                holder.messageView.text = item.text
                // The attachment icon is visible only when the quote has an attachment. It is
                // hidden again when a recycled holder is bound to a row without one.
                holder.attachmentView.isVisible = item.attachment != null
                holder.closeView.setOnClickListener { onDismiss?.invoke() }
            }
            is HintViewHolder -> {
                val item = items[position] as HintRow
                val resources = holder.itemView.context.resources
                // Same end-margin rule as quick replies, but no bottom margin is set for hints.
                holder.hintText.applyMargins(
                    end = when (holder.adapterPosition) {
                        items.lastIndex -> resources.getDimensionPixelSize(R.dimen.space_16)
                        else -> resources.getDimensionPixelSize(R.dimen.space_8)
                    }
                )
                holder.hintText.text = item.text
                holder.hintText.setOnClickListener {
                    onReplyClick?.invoke(item)
                }
            }
        }
    }

    /**
     * Gives QuickReplyRow, QuoteRow and HintRow an id from their text plus identifier. Any other
     * row falls back to its position.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = items[position]) {
            is QuickReplyRow -> combinedHash(item.text, item.id) ?: position.toLong()
            is QuoteRow -> combinedHash(item.text, item.messageId) ?: position.toLong()
            is HintRow -> combinedHash(item.text, item.id) ?: position.toLong()
            else -> position.toLong()
        }
    }
}
