/*
 * A full-width divider line that inflates its layout into itself and sizes itself to the parent's
 * width and the content's height.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.zenrolio.ui.R

/**
 * View with full width divider line
 *
 */
class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Because this view is passed as the root, inflate returns the view itself, so these
        // params apply to DividerView.
        inflate(context, R.layout.view_divider, this).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        }
    }
}
