/*
 * Shows an empty-state block with an icon, a title and an optional description and action text.
 * setData fills the views from a Data value. A tap on the action text is forwarded to
 * onActionClicked.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewCommonEmptyBinding
import ru.zenrolio.ui.extensions.setVisibleIf

/**
 * Empty state view with icon, title, description and action text
 *
 */
class CommonEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCommonEmptyBinding

    init {
        View.inflate(context, R.layout.view_common_empty, this)
        binding = ViewCommonEmptyBinding.bind(this)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    fun setData(data: Data) = with(binding) {
        commonEmptyIcon.setImageResource(data.iconResource)
        commonEmptyTitle.text = data.title
        // Each optional view is shown only when its value is non-null, so an empty string still
        // leaves it visible.
        commonEmptyDescription setVisibleIf (data.description != null)
        commonEmptyActionText setVisibleIf (data.actionText != null)

        if (data.description != null) {
            // Lets ClickableSpan ranges in the description respond to taps.
            commonEmptyDescription.movementMethod = LinkMovementMethod.getInstance()
            // The SPANNABLE buffer keeps the spans of the passed Spannable on the text.
            commonEmptyDescription.setText(data.description, TextView.BufferType.SPANNABLE)
        }

        // When actionText is null the old text stays but the view is hidden.
        if (data.actionText != null) {
            commonEmptyActionText.text = data.actionText
        }

        // onActionClicked is read at click time, so it may be set after setData. While it is null,
        // taps do nothing.
        commonEmptyActionText.setOnClickListener {
            onActionClicked?.invoke()
        }

        return@with
    }

    var onActionClicked: (() -> Unit)? = null

    data class Data(
        @DrawableRes
        val iconResource: Int = R.drawable.ic_terms,
        val title: String,
        val description: Spannable?,
        val actionText: String?,
    )

    companion object {
        @StyleRes
        private const val defaultStyle: Int = 0
    }
}
