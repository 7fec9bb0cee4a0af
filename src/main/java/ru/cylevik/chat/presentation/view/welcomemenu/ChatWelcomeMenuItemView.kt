/*
 * Draws one welcome menu row: views are looked up once in init, then setData fills the icon,
 * title, arrow and card from a Data each time the row is bound or recycled. Primary and secondary
 * rows differ in title source, text colour, card stroke, background and start margin.
 */
package ru.cylevik.chat.presentation.view.welcomemenu

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.dpToPx
import ru.cylevik.chat.extensions.setVisible

internal class ChatWelcomeMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val titleView: TextView
    private val arrowView: ImageView
    private val rootCard: MaterialCardView

    init {
        inflate(context, R.layout.chat_widget_welcome_menu_item_view, this)

        iconView = findViewById(R.id.welcome_menu_item_icon)
        titleView = findViewById(R.id.welcome_menu_item_title)
        arrowView = findViewById(R.id.welcome_menu_item_arrow)
        rootCard = findViewById(R.id.welcome_menu_item_root)
    }

    private fun setStartCardMargin(isPrimary: Boolean) {
        val layoutParams = if (isPrimary) {
            (rootCard.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // Primary rows reset the margin to zero, which matters when a recycled view last
                // showed a secondary row.
                setMargins(0, 0, 0, 0)
            }
        } else {
            // Secondary rows are indented by 48 dp (36 + 12), converted to pixels and truncated to
            // Int for setMargins.
            val baseMarginPx = context.dpToPx(36f + 12f)
            (rootCard.layoutParams as? FrameLayout.LayoutParams)?.apply {
                setMargins(baseMarginPx.toInt(), 0, 0, 0)
            }
        }

        rootCard.layoutParams = layoutParams
    }

    internal fun setData(data: Data) {
        data.imageUrl.let { url ->
            val hasUrl = url != null
            iconView.setVisible(hasUrl)
            // A null URL hides the icon and skips loading; otherwise Glide loads the image into
            // it.
            if (hasUrl) {
                Glide.with(context).load(url).into(iconView)
            }
        }

        // Secondary rows show title, which is an empty string unless the adapter set one.
        val title = if (data.isPrimary) data.primaryTitle else data.title
        titleView.text = title
        titleView.setTextColor(
            ContextCompat.getColor(
                context,
                if (data.isPrimary) R.color.sov_main else R.color.sov_gray_dark
            )
        )

        arrowView.setVisible(data.showArrow)
        arrowView.setColorFilter(ContextCompat.getColor(context, R.color.sov_main))
        // Only a non-null isChecked changes the arrow: true picks chat_arrow_drop_down, false
        // chat_arrow_drop_up, and null leaves the drawable as it was.
        data.isChecked?.let {
            val drawableRes = if (it) R.drawable.chat_arrow_drop_down else R.drawable.chat_arrow_drop_up
            arrowView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
        }

        val cardStrokeColor = ContextCompat.getColor(
            context,
            if (data.isPrimary) R.color.sov_blue else R.color.sov_gray
        )
        rootCard.strokeColor = cardStrokeColor

        rootCard.setCardBackgroundColor(
            ContextCompat.getColor(
                context, if (!data.isPrimary) R.color.sov_white else R.color.sov_blue
            )
        )

        setStartCardMargin(data.isPrimary)
    }

    /**
     * Row model built by ChatWelcomeMenuAdapter; secondary rows carry their parent's primaryTitle
     * so a click can report both titles.
     */
    internal class Data(
        val imageUrl: String?,
        val isPrimary: Boolean,
        val primaryTitle: String,
        val title: String = "",
        val showArrow: Boolean = false,
        val isChecked: Boolean? = null,
    )

    companion object

}
