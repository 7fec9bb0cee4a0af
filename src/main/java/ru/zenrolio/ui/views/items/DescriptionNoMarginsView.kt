/*
 * Shows a full-width block of text. setData sets the text and, only when given, a text appearance
 * plus top and start margins read from dimension resources. It also makes the whole root forward
 * clicks to onClickedCallback. Null fields skip their step, so on a reused view the earlier style
 * and margins stay in place.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewDescriptionNoMarginsBinding
import ru.zenrolio.ui.extensions.setMargins

class DescriptionNoMarginsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDescriptionNoMarginsBinding.bind(inflate(context, R.layout.view_description_no_margins, this))

    var onClickedCallback: (() -> Unit)? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )


    }


    /**
     * Each call installs the root's click listener again, replacing the earlier one. The callback
     * itself is looked up at click time.
     */
    fun setData(data: Data) {
        binding.descriptionText.apply {
            text = data.text
            // styleResId has no default, so callers must pass null explicitly to keep the layout's
            // own appearance.
            data.styleResId?.let { setTextAppearance(it) }

            // The dimen id is converted to pixels only when it is present.
            data.marginTop?.let {
                setMargins(top = resources.getDimensionPixelSize(it))
            }
            data.marginStart?.let {
                setMargins(start = resources.getDimensionPixelSize(it))
            }

        }
        binding.root.setOnClickListener {
            onClickedCallback?.invoke()
        }

    }

    data class Data(
        val text:String,
        @StyleRes val styleResId: Int?,
        @DimenRes val marginTop: Int? = null,
        @DimenRes val marginStart: Int? = null,
    )


    companion object {
        const val defaultStyle = 0
    }

}
