/*
 * Turns a long press into a call on the holder's nullable callback, casting the generic holder to
 * the class that kind selects.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Низкоуровневый [View.OnLongClickListener], оборачивающий вызов колбэка слушателя
 * у [RecyclerView.ViewHolder].
 * [kind]: 0 — [AttachmentVH], 1 — [ChatAdapter.ViewHolder], иначе — [MessageVH].
 */
internal class ItemLongClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (kind) {
            0 -> {
                // A kind that does not match the holder's real class fails this cast at press
                // time.
                holder as AttachmentVH
                holder.onItemLongClick?.invoke()
            }
            1 -> {
                holder as ChatAdapter.ViewHolder<*>
                // Both generic-holder branches pass the holder itself with an empty ClickEvent.
                holder.eventListener?.invoke(holder, ChatAdapter.ClickEvent())
            }
            else -> {
                holder as MessageVH<*>
                holder.eventListener?.invoke(holder, ChatAdapter.ClickEvent())
            }
        }
        // The press is reported as consumed even when no callback is set.
        return true
    }
}
