/*
 * Frame view that inflates the inline quick-reply layout into itself and exposes its title view.
 * Callers set quickReplyText and pass an InlineClickListener. A click forwards that text to the
 * listener and does nothing while the text is null.
 */
package ru.cylevik.chat.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ru.cylevik.chat.R

class InlineQuickReplyButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val titleView: TextView

    var quickReplyText: String? = null

    init {
        View.inflate(context, R.layout.item_inline_quick_reply_button, this)
        titleView = findViewById(R.id.inline_quick_reply_title)
    }

    /**
     * An overload rather than an override: it installs a plain click listener that reads
     * quickReplyText at click time.
     */
    fun setOnClickListener(inlineClickListener: InlineClickListener) {
        super.setOnClickListener {
            quickReplyText?.apply(inlineClickListener::onClick)
        }
    }
}
