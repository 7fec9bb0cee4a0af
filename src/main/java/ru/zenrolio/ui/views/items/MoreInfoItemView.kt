/*
 * Shows a full-width row with a title, an optional subtitle and an optional icon. init inflates
 * and binds the layout, then sets padding and a selectable foreground. Callers build a Data and
 * pass it to render, which fills the texts and decides the visibility of the subtitle and icon
 * from each flag together with a null check.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewMoreInfoItemBinding
import ru.zenrolio.ui.extensions.setPaddingsDefault
import ru.zenrolio.ui.extensions.setSelectableForeground
import ru.zenrolio.ui.extensions.setVisibleIf

class MoreInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewMoreInfoItemBinding

    init {
        // Inflating into this must come before bind, which looks up the children by id and fails
        // if they are not attached yet.
        inflate(context, R.layout.view_more_info_item, this)

        binding = ViewMoreInfoItemBinding.bind(this)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        setPaddingsDefault(
            resources.getDimensionPixelSize(R.dimen.dp_14),
            end = resources.getDimensionPixelSize(R.dimen.dp_14)
        )

        setSelectableForeground()
    }

    fun render(data: Data) {
        binding.title.text = data.text
        binding.subtitle.text = data.description
        binding.subtitle.setVisibleIf(data.isDescriptionEnabled && data.description != null)
        binding.icon.setVisibleIf(data.isIconEnabled && data.icon != null)
        // The image is set whenever icon is non-null, even when isIconEnabled is false and the
        // icon stays hidden.
        data.icon?.let { binding.icon.setImageResource(it) }
    }

    data class Data(
        val text: String,
        val description: String?,
        val isIconEnabled: Boolean,
        val isDescriptionEnabled: Boolean,
        val icon: Int?
    )
}
