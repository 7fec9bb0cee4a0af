/*
 * A card with a title, HTML description, optional icon and text button, with styles and background
 * that can each be overridden. setData copies a Data value into the views. Nullable fields change
 * nothing when null, and button taps go to onButtonClick.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.google.android.material.card.MaterialCardView
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewNotificationBinding
import ru.zenrolio.ui.extensions.setHtmlWithLinks
import ru.zenrolio.ui.extensions.setVisibleIf

/**
 * View with title, description and text button
 *
 */
class NotificationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle,
) : MaterialCardView(context, attributeSet, defStyleAttr) {

    private val binding: ViewNotificationBinding

    init {
        View.inflate(context, R.layout.view_notification, this)
        binding = ViewNotificationBinding.bind(this)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )

        // Corner radius comes from a dimension, converted to whole pixels.
        radius = resources.getDimensionPixelSize(R.dimen.radius_default).toFloat()
    }

    fun setData(data: Data) = with(binding) {
        title.text = data.titleText
        // Links in the description are rendered, but taps on them are ignored.
        description.setHtmlWithLinks(data.descriptionText) { _, _ -> }
        // Example: null or "" hides the button, while "OK" shows it.
        button setVisibleIf (data.buttonText?.isNotEmpty() ?: false)

        if (data.buttonText != null) {
            button.text = data.buttonText
        }

        // Each null style, color or icon leaves whatever an earlier call or the layout set.
        data.buttonTextStyle?.let(button::setTextAppearance)
        data.backgroundColor?.let {
            setCardBackgroundColor(resources.getColor(it, null))
        }
        data.icon?.let(binding.icon::setImageResource)
        data.titleStyle?.let(binding.title::setTextAppearance)
        data.descriptionStyle?.let(binding.description::setTextAppearance)

        // onButtonClick is read when the tap happens, so it can be reassigned after setData.
        button.setOnClickListener {
            onButtonClick()
        }

        // True leaves the current elevation as it is.
        if (!data.hasElevation) {
            elevation = 0f
        }

        return@with
    }

    var onButtonClick: (() -> Unit) = {}

    data class Data(
        val titleText: String,
        val descriptionText: String,
        @StyleRes val descriptionStyle: Int?,
        val buttonText: String?,
        @ColorRes val backgroundColor: Int?,
        @DrawableRes val icon: Int?,
        @StyleRes val buttonTextStyle: Int?,
        @StyleRes val titleStyle: Int?,
        val hasElevation: Boolean,
    )

    companion object {
        @StyleRes
        private const val defaultStyle = 0
    }
}
