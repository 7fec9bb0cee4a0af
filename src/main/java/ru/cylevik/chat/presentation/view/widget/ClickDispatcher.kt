/*
 * Shared click handler for two hosts. Kind 0 reports item value of a ChatWidgetPageView, and any
 * other kind applies a rating to a ChatRatingBar.
 */
package ru.cylevik.chat.presentation.view.widget

import android.view.View
import android.widget.LinearLayout

class ClickDispatcher(
    private val host: LinearLayout,
    private val value: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> with(host as ChatWidgetPageView) {
                onWidgetItemClicked?.invoke(items[value])
            }
            else -> {
                val bar = host as ChatRatingBar
                // value is a zero-based index, so value 2 gives rating 3.
                bar.rating = value + 1
                bar.ratingChangedListener?.invoke(value + 1)
                bar.updateRatingIcons()
            }
        }
    }
}
