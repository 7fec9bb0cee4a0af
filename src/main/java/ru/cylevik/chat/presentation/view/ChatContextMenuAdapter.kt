/*
 * Adapter for the context menu list, with one row type that shows the localized label for each
 * item's action. Callers fill items and notify the adapter themselves. Each holder sets its click
 * handler once, when it is created, and reads the holder's position at click time. The private
 * position listener checks that position against the current items before passing the matching
 * item to itemClickListener.
 */
package ru.cylevik.chat.presentation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.cylevik.chat.R
import ru.cylevik.chat.presentation.model.ChatContextItemActionData
import ru.cylevik.chat.presentation.model.ChatContextItemData

/**
 * Адаптер для списка контекстного меню чата.
 */
internal class ChatContextMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is public and changeable. After editing it, the owner must call a notify method,
     * because the adapter does not watch it.
     */
    val items = mutableListOf<ChatContextItemData>()

    var itemClickListener: ((ChatContextItemData) -> Unit)? = null

    /**
     * Обработчик нажатий на элементы [ChatContextMenuAdapter]
     */
    private val onRootItemClickListener = object : OnPositionClickListener {
        override fun onClick(v: View?, position: Int) {
            // NO_POSITION means the holder is not bound to a row, for example while it is being
            // removed. The size check drops clicks whose position is no longer in the list.
            if (position != RecyclerView.NO_POSITION && position < items.size) {
                itemClickListener?.invoke(items[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_context_menu_dialog, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder only creates this ViewHolder type.
        with(holder as ViewHolder) {
            with(items[position]) {
                // The when statement must cover every action value, so a new
                // ChatContextItemActionData entry will not compile until it has a string here.
                val actionText = holder.itemView.context.getString(
                    when (action) {
                        ChatContextItemActionData.COPY -> R.string.chat_react_menu_copy
                        ChatContextItemActionData.REMOVE -> R.string.chat_react_menu_delete
                        ChatContextItemActionData.REPLY -> R.string.chat_react_menu_reply
                        ChatContextItemActionData.REPEAT -> R.string.chat_react_menu_repeat
                        ChatContextItemActionData.SHARE -> R.string.chat_react_menu_share
                    }
                )
                titleView.text = actionText
            }
        }
    }

    interface OnPositionClickListener {
        fun onClick(v: View?, position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The title view is looked up once per holder and reused on every bind.
         */
        val titleView = itemView.findViewById<TextView>(R.id.item_chat_context_item_title)

        init {
            // The position is read when the click happens, not at bind time, so a recycled holder
            // reports the row it currently shows.
            itemView.setOnClickListener { onRootItemClickListener.onClick(it, adapterPosition) }
        }
    }
}
