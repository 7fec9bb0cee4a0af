/*
 * Shows a full-width block of text. setData sets the text and, only for the non-null fields, a
 * text appearance and any of four margins read from dimension resources. It also makes the whole
 * root forward clicks to onClickedCallback. A field left null skips its step, so on a reused view
 * the previous style or margin on that side stays.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewDescriptionBinding
import ru.zenrolio.ui.extensions.setMargins

class DescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDescriptionBinding.bind(inflate(context, R.layout.view_description, this))

    var onClickedCallback: (() -> Unit)? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )


    }


    fun setData(data: Data) {
        binding.descriptionText.apply {
            text = data.text
            data.styleResId?.let { setTextAppearance(it) }

            // Inside each let, the cast value is the same non-null dimen id the let just checked,
            // converted to pixels. The sides are applied by separate calls in the order top,
            // bottom, start, end.
            data.marginTop?.let {
                setMargins(top = resources.getDimensionPixelSize(data.marginTop as Int))
            }
            data.marginBottom?.let {
                setMargins(bottom = resources.getDimensionPixelSize(data.marginBottom as Int))
            }

            data.marginStart?.let {
                setMargins(start = resources.getDimensionPixelSize(data.marginStart as Int))
            }
            data.marginEnd?.let {
                setMargins(end = resources.getDimensionPixelSize(data.marginEnd as Int))
            }

        }
        // Each call installs the root listener again, and onClickedCallback is read when the click
        // happens.
        binding.root.setOnClickListener {
            onClickedCallback?.invoke()
        }

    }

    /**
     * Only text is required, so Data("x") sets the text and leaves style and margins as they were.
     */
    data class Data(
        val text:String,
        @StyleRes val styleResId: Int? = null,
        @DimenRes val marginTop: Int? = null,
        @DimenRes val marginStart: Int? = null,
        @DimenRes val marginBottom: Int? = null,
        @DimenRes val marginEnd: Int? = null,
    )


    companion object {
        const val defaultStyle = 0
    }

}
