/*
 * Renders one result-screen row with an optional icon and a styled text, both aligned from the
 * item's gravity. setData copies the text and style, shifts the icon horizontally through its
 * constraint bias, then loads the icon either from a link through Coil or from a drawable
 * resource, with the link taking precedence.
 */
package ru.zenrolio.result.impl.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import ru.zenrolio.result.api.ResultAdditionalImageTextItem
import ru.zenrolio.result.databinding.ViewResultAdditionalImageTextRowBinding
import ru.zenrolio.ui.extensions.setVisibleIf

class ResultAdditionalImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewResultAdditionalImageTextRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Default padding applies only when the view is built from code; a view inflated from XML
        // keeps whatever padding its attributes give.
        if (attrs == null) {
            setPadding(
                resources.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.sv_pd_l),
                resources.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.sv_pd_s),
                resources.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.sv_pd_l),
                0,
            )
        }
    }

    fun setData(data: ResultAdditionalImageTextItem) {
        binding.text.text = data.text
        binding.text.setTextAppearance(data.style)

        val icon = binding.icon
        (icon.layoutParams as LayoutParams).apply {

            // Any other gravity leaves the previous bias in place, so for example Gravity.TOP
            // keeps whatever bias the last bound item set.
            when (data.gravity) {
                Gravity.RIGHT, Gravity.END -> horizontalBias = 1f
                Gravity.LEFT, Gravity.START -> horizontalBias = 0f
                Gravity.CENTER_VERTICAL, Gravity.CENTER -> horizontalBias = .5f
            }
            binding.text.gravity = data.gravity
        }

        val startIcMark = data.startIconLink
        if (startIcMark != null) {
            icon.setVisibleIf(startIcMark.isNotBlank())
            val imageLoader = Coil.imageLoader(icon.context)
            val request = ImageRequest.Builder(icon.context)
                .data(startIcMark)
                .target(icon)
                .build()

            // enqueue returns a request handle, so the method returns here and startIconDrawable
            // is applied only when startIconLink is null.
            imageLoader.enqueue(request)?.let {
                return
            }
        }

        // A resource id of 0 still reaches setImageResource after the visibility call.
        data.startIconDrawable?.let { iconDrawableId ->
            icon.setVisibleIf(iconDrawableId != 0)
            icon.setImageResource(iconDrawableId)
        }
    }
}
