/*
 * Shows a numbered list row. setData writes the number into description, renders the text as HTML
 * with links in title, and applies the optional margins, description style and icon. Link taps
 * pass only the URL to onLinkClickedCallback.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewItemNumberedBinding
import ru.zenrolio.ui.extensions.setHtmlWithLinks
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.extensions.setVisibleIf

class ListItemNumberedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewItemNumberedBinding

    var onLinkClickedCallback: ((String) -> Unit)? = null

    init {
        inflate(context, R.layout.view_item_numbered, this)
        binding = ViewItemNumberedBinding.bind(this)
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    class Data(
        val number: String,
        val text: String,
        val textAppearance: Int?,
        val iconRes: Int?,
        val dividerEnabled: Boolean,
        val endMargin: Int?,
        val startMargin: Int?
    )

    fun setData(data: Data) {
        with(binding) {
            description.text = data.number
            // title always gets BodyNormal, while description changes only when textAppearance is
            // given and otherwise keeps its current style.
            title.setTextAppearance(R.style.BodyNormal)
            lineAfterItem.setVisibleIf(data.dividerEnabled)
            title.setHtmlWithLinks(data.text, true, null) { url, _ ->
                onLinkClickedCallback?.invoke(url)
            }
            // Margins are dimension resource IDs converted to pixels; a null leaves the existing
            // margin unchanged.
            data.endMargin?.let { setMargins(right = resources.getDimensionPixelSize(it)) }
            data.startMargin?.let { setMargins(left = resources.getDimensionPixelSize(it)) }
            data.textAppearance?.let { description.setTextAppearance(it) }
            // A null iconRes falls back to ic_envelope_small, which is set as the icon's
            // background rather than its image.
            icon.background =  AppCompatResources.getDrawable(
                context, data.iconRes?:R.drawable.ic_envelope_small
            )
        }
    }
}
