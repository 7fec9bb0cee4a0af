/*
 * Shows one description text. setData fills it from a Data: the text, an optional text appearance
 * and up to four optional margins. It then routes taps on the root to onClickedCallback. The
 * callback is read at tap time, so it can be set before or after setData.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewDescriptionBinding
import ru.zenrolio.ui.extensions.setMargins

class TextSpanSupportView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The margin fields hold dimension resource ids, not pixels, because setData resolves them
     * with getDimensionPixelSize.
     */
    data class Data(
        val text: CharSequence,
        val styleResId: Int?,
        val marginTop: Int?,
        val marginStart: Int?,
        val marginBottom: Int?,
        val marginEnd: Int?,
    )

    private val binding: ViewDescriptionBinding

    init {
        View.inflate(context, R.layout.view_description, this)
        binding = ViewDescriptionBinding.bind(this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
    }

    var onClickedCallback: (() -> Unit)? = null

    fun setData(data: Data) {
        with(binding.descriptionText) {
            text = data.text
            // A null styleResId keeps the text's current appearance.
            if (data.styleResId != null) setTextAppearance(data.styleResId)


            // Each non-null margin is resolved from its resource and passed to setMargins for that
            // one side; a null margin makes no call for its side.
            data.marginTop?.let { marginTop ->
                setMargins(
                    top = context.resources.getDimensionPixelSize(marginTop)
                )
            }
            data.marginBottom?.let { marginBottom ->
                setMargins(
                    bottom = context.resources.getDimensionPixelSize(marginBottom)
                )
            }
            data.marginStart?.let { marginStart ->
                setMargins(
                    start = context.resources.getDimensionPixelSize(marginStart)
                )
            }
            data.marginEnd?.let { marginEnd ->
                setMargins(
                    end = context.resources.getDimensionPixelSize(marginEnd)
                )
            }
        }
        // Each setData call replaces the previous root listener instead of adding another, and
        // this call also makes the root clickable.
        binding.root.setOnClickListener { onClickedCallback?.invoke() }
    }
}
