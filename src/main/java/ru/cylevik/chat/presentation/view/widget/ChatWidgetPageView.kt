/*
 * A vertical stack of ChatWidgetItemView rows for one page. setData drops the old rows, keeps its
 * own copy of the items, and calls setupChildren with two lambdas. One builds a full-width row and
 * the other binds an item and its click. A click reports the item at that row's index through
 * onWidgetItemClicked.
 */
package ru.cylevik.chat.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.cylevik.chat.data.model.ChatWidgetItem
import ru.cylevik.chat.extensions.setupChildren

internal class ChatWidgetPageView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, set, defStyle) {

    internal val items: ArrayList<ChatWidgetItem> = arrayListOf()

    var onWidgetItemClicked: ((ChatWidgetItem) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    internal fun setData(list: List<ChatWidgetItem>) {
        // Old rows are removed first, so views from an earlier list never stay in the stack.
        removeAllViews()

        items.clear()
        items.addAll(list)

        setupChildren(
            list.size,
            { _, context ->
                ChatWidgetItemView(context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                }
            },
            { view, index ->
                run {
                    (view as ChatWidgetItemView).setData(list[index])
                    // The item and the callback are both looked up at click time, so a callback
                    // assigned after setData still fires.
                    view.setOnClickListener { onWidgetItemClicked?.invoke(items[index]) }
                }
            }
        )

    }
}
