/*
 * Shows one option row from a ChatOptionWidgetField. Init inflates a fixed layout into this view,
 * finds its five children once and sets a white background. setData then fills those children on
 * every call. Each text view is shown only when its field is non-null and non-empty. The icon is
 * loaded with Glide only when a URL is present.
 */
package ru.cylevik.chat.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.setVisible
import ru.cylevik.chat.presentation.model.widget.ChatOptionWidgetField

class ChatOptionWidgetItemView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, set, defStyle) {

    private val icon : ImageView
    private val title : TextView
    private val description : TextView
    private val rightText : TextView
    private val additionalInfo : TextView

    init {
        View.inflate(context, R.layout.chat_widget_option_button, this)

        icon = findViewById(R.id.option_widget_item_icon)
        title = findViewById(R.id.option_widget_item_title)
        description = findViewById(R.id.option_widget_item_description)
        rightText = findViewById(R.id.option_widget_item_right)
        additionalInfo = findViewById(R.id.option_widget_item_additional_info)

        setBackgroundColor(ContextCompat.getColor(context, R.color.default_white))
    }

    internal fun setData(data: ChatOptionWidgetField) {
        val icon = icon

        // With no URL, no load starts, so whatever image the view last held stays in it, but the
        // next line hides it.
        if (data.iconUrl != null) {
            Glide.with(context).load(data.iconUrl).into(icon)
        }

        icon.setVisible(data.iconUrl != null)

        // Text is assigned even when the view is hidden, so a rebound row never keeps the previous
        // field's text.
        val hasTitle = !data.title.isNullOrEmpty()
        title.setVisible(hasTitle)
        title.text = data.title

        val hasAdditionalInfo = !data.additionalInfo.isNullOrEmpty()
        additionalInfo.setVisible(hasAdditionalInfo)
        additionalInfo.text = data.additionalInfo

        val hasDescription = !data.description.isNullOrEmpty()
        description.setVisible(hasDescription)
        description.text = data.description

        val hasRightText = !data.rightText.isNullOrEmpty()
        rightText.setVisible(hasRightText)
        rightText.text = data.rightText
    }
}
