/*
 * Provides a search result bar with a text label and up and down arrows. Callers set the label,
 * enable or hide the arrows, and assign lambdas that the arrows call on tap. All state lives in
 * the inflated binding.
 */
package ru.cylevik.chat.presentation.view.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import ru.cylevik.chat.databinding.ChatSearchResultBarBinding

internal class ChatSearchResultBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = DEFAULT_STYLE
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Default style attribute value.
         */
        const val DEFAULT_STYLE = 0
    }

    /**
     * Inflated with this FrameLayout as the parent, so the bar's child views belong directly to
     * this view.
     */
    private val binding = ChatSearchResultBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Overload that takes a string resource id instead of literal text.
     */
    fun setText(@StringRes text: Int) {
        binding.chatSearchBarText.setText(text)
    }

    fun setText(text: CharSequence?) {
        binding.chatSearchBarText.text = text
    }

    fun getText(): CharSequence? {
        return binding.chatSearchBarText.text
    }

    /**
     * A disabled arrow stays visible but does not fire its click listener.
     */
    fun setButtonDownClickable(clickable: Boolean) {
        binding.chatSearchBarArrowDown.isEnabled = clickable
    }

    fun setButtonUpClickable(clickable: Boolean) {
        binding.chatSearchBarArrowUp.isEnabled = clickable
    }

    /** Called when the arrow to the previous (upper) result is tapped. */
    var onUpListener: (() -> Unit)? = null
        set(value) {
            field = value
            // Assigning null still installs a listener, one that does nothing, so the arrow stays
            // clickable.
            binding.chatSearchBarArrowUp.setOnClickListener { value?.invoke() }
        }

    /** Called when the arrow to the next (lower) result is tapped. */
    var onDownListener: (() -> Unit)? = null
        set(value) {
            field = value
            binding.chatSearchBarArrowDown.setOnClickListener { value?.invoke() }
        }

    /**
     * INVISIBLE keeps the arrows' space in the layout, so the text does not shift when they are
     * hidden.
     */
    fun setButtonsVisible(visible: Boolean) {
        binding.chatSearchBarArrowUp.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.chatSearchBarArrowDown.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
