/*
 * Click handler for a horizontal chat row. Type 0 passes the row item to the adapter's reply
 * callback and any other type to its item callback. A null callback makes the click do nothing.
 */
package ru.cylevik.chat.presentation.view

import android.view.View
import ru.cylevik.chat.presentation.model.AuxiliaryItemRow

class AuxiliaryItemClickListener(
    private val adapter: ChatHorizontalAdapter,
    private val item: AuxiliaryItemRow,
    private val type : Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when(type) {
            0 -> {
                adapter.onReplyClick?.invoke(item)
            }

            else -> { // 1
                adapter.onItemClick?.invoke(item)
            }
        }
    }
}
