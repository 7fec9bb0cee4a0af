/*
 * Shows one widget row from a ChatWidgetItem. Init inflates the layout, caches four children, sets
 * a minimum height from a dimension and adds a click-feedback foreground. In setData, a local icon
 * resource wins over a URL, a URL is loaded with Glide, and with neither the icon is hidden. The
 * three text fields are set as given.
 */
package ru.cylevik.chat.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import ru.cylevik.chat.R
import ru.cylevik.chat.data.model.ChatWidgetItem
import ru.cylevik.chat.extensions.setVisible

internal class ChatWidgetItemView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, set, defStyle) {

    private val icon : ImageView
    private val title : TextView
    private val description : TextView
    private val rightTitle : TextView

    init {
        View.inflate(context, R.layout.chat_widget_item_layout, this)

        icon = findViewById(R.id.widget_item_icon)
        title = findViewById(R.id.widget_item_title)
        description = findViewById(R.id.widget_item_description)
        rightTitle = findViewById(R.id.widget_item_right_title)

        // getDimension returns pixels as a float, and the fraction is dropped.
        minHeight = resources.getDimension(R.dimen.default_widget_height).toInt()

        foreground = AppCompatResources.getDrawable(context, R.drawable.click_support)
    }

    internal fun setData(widget: ChatWidgetItem) {
        with(icon) {
            // The resource id is checked first, so a URL is ignored whenever an id is present.
            if (widget.iconResId != null) {
                setVisible(true)
                setImageResource(widget.iconResId)
            } else {
                // An empty URL counts the same as a missing one.
                if (widget.iconUrl.isNullOrEmpty()) {
                    setVisible(false)
                } else {
                    setVisible(true)
                    Glide.with(context).load(widget.iconUrl).into(this)
                }
            }
        }

        title.text = widget.title
        description.text = widget.description
        rightTitle.text = widget.rightTitle
    }
}
