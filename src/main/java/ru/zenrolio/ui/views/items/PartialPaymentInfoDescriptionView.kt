/*
 * Shows an icon beside a description whose HTML links are clickable and reported through
 * onLinkClickedCallback. init inflates and binds the layout and sets the link colour. setData then
 * sets the icon, the description with its links, an optional text style, and equal top and bottom
 * padding on the root.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPartialPaymentInfoDescriptionBinding
import ru.zenrolio.ui.extensions.setHtmlWithLinks
import ru.zenrolio.ui.extensions.setPaddingsDefault

class PartialPaymentInfoDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPartialPaymentInfoDescriptionBinding

    init {
        inflate(context, R.layout.view_partial_payment_info_description, this)

        binding = ViewPartialPaymentInfoDescriptionBinding.bind(this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The colour is resolved with a null theme, so the plain colour resource is used.
        val linkColor = resources.getColor(R.color.link_text_brand_main, null)
        binding.description.setLinkTextColor(linkColor)
    }

    var onLinkClickedCallback: ((link: String) -> Unit)? = null

    fun setData(data: Data) = with(binding) {
        icon.setImageResource(data.iconRes)

        val descriptionTextView = description
        descriptionTextView.text = data.description
        // The lambda reads onLinkClickedCallback when a link is clicked, not when setData runs. A
        // callback assigned after setData therefore still receives the link, and while it is null,
        // clicks are ignored here.
        descriptionTextView.setHtmlWithLinks(data.description, true, null) { link, _ ->
            onLinkClickedCallback?.invoke(link)
        }

        data.textAppearance?.let(descriptionTextView::setTextAppearance)

        root.setPaddingsDefault(
            top = resources.getDimensionPixelSize(data.verticalMargin),
            bottom = resources.getDimensionPixelSize(data.verticalMargin),
        )
    }

    class Data(
        @DrawableRes val iconRes: Int,
        @StyleRes val textAppearance: Int?,
        val description: String,
        @DimenRes val verticalMargin: Int
    )
}
