/*
 * A card that shows a label over a list of option rows. Init inflates the layout, sets elevation,
 * compat padding and background, and wires a RecyclerView with a divider decoration and the nested
 * adapter. setData puts the label in the title and gives the options to the adapter, which
 * replaces its whole list and redraws. The click callback set on the card is forwarded to the
 * adapter, and each bound row calls it with its own field.
 */
package ru.cylevik.chat.presentation.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.dpToPx
import ru.cylevik.chat.presentation.model.widget.ChatOptionWidget
import ru.cylevik.chat.presentation.model.widget.ChatOptionWidgetField

class ChatOptionWidgetView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
) : MaterialCardView(context, set, defStyle) {
    private val title: TextView
    /**
     * The setter forwards to the adapter. Rows read the adapter's callback only when clicked, so
     * rows already bound also use a newly set callback.
     */
    var onWidgetItemClicked: ((ChatOptionWidgetField) -> Unit)? = null
        set(value) {
            field = value
            adapter.onWidgetItemClicked = value
        }

    private val adapter = OptionWidgetAdapter()

    init {
        View.inflate(context, R.layout.chat_widget_option_layout, this)

        // ELEVATION_DP is converted to pixels before it is used as the card elevation.
        cardElevation = context.dpToPx(ELEVATION_DP)
        useCompatPadding = true
        background = ResourcesCompat.getDrawable(resources, R.drawable.chat_widget_bg, null)

        title = findViewById(R.id.item_option_widget_title)
        val list = findViewById<RecyclerView>(R.id.item_option_widget_list)
        list.addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.chat_widget_item_divider)))
        list.adapter = adapter
    }

    fun setData(widget: ChatOptionWidget) {
        title.text = widget.label
        // A null options list becomes empty, which clears every row.
        adapter.setOptionsList(widget.options ?: emptyList())
    }

    class OptionWidgetAdapter : RecyclerView.Adapter<OptionWidgetAdapter.ChatOptionViewHolder>() {

        internal var onWidgetItemClicked: ((ChatOptionWidgetField) -> Unit)? = null
        private val items: ArrayList<ChatOptionWidgetField> = arrayListOf()

        @SuppressLint("NotifyDataSetChanged")
        fun setOptionsList(items: List<ChatOptionWidgetField>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ChatOptionViewHolder, position: Int) {
            val data = items[position]
            // The listener is set again on every bind, so a recycled holder reports the field at
            // its new position rather than its old one.
            holder.widgetView.setOnClickListener { onWidgetItemClicked?.invoke(data) }
            holder.widgetView.setData(data)
        }

        class ChatOptionViewHolder(internal val widgetView: ChatOptionWidgetItemView) :
            RecyclerView.ViewHolder(widgetView) {

            companion object {
                const val VIEW_TYPE = 0
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatOptionViewHolder {
            // Rows are built in code and get full width and wrapped height, because they have no
            // parent layout to inflate against.
            val item = ChatOptionWidgetItemView(parent.context)
            item.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
            return ChatOptionViewHolder(item)
        }
    }

    companion object {
        private const val ELEVATION_DP = 2f
    }
}
