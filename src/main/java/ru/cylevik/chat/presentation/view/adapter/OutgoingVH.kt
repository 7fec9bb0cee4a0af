/*
 * Base holder for outgoing messages. bindOutgoing first fills in the shared message content
 * through setMessage, then puts a status icon beside the time, then switches the card between an
 * error layout and a normal layout. In the error state an alert icon appears and the card's end
 * margin widens; otherwise the icon is hidden and the narrower margin comes back. Both branches
 * request layout, so a recycled view picks up the margin change. A separate error line is shown
 * whenever the row's errorText is non-null.
 */
package ru.cylevik.chat.presentation.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.RequestManager
import ru.cylevik.chat.R
import ru.cylevik.chat.extensions.resolveAttributeResId
import ru.cylevik.chat.extensions.setVisible
import ru.cylevik.chat.presentation.model.rows.OutgoingRow

@Suppress("ComplexMethod")
abstract class OutgoingVH<T : OutgoingRow>(
    rootView: View,
    glide: RequestManager
) : MessageVH<T>(rootView, glide) {

    protected val errorIcon: ImageView = rootView.findViewById(R.id.item_chat_error)
    private val errorText: TextView = rootView.findViewById(R.id.item_chat_error_message)

    /**
     * Both margins are read from resources once per holder, on first use.
     */
    protected val endMarginWithoutError by lazy {
        rootView.resources.getDimensionPixelSize(R.dimen.chat_outgoing_card_width_margin_end)
    }
    protected val endMarginWithError by lazy {
        rootView.resources.getDimensionPixelSize(R.dimen.chat_outgoing_card_width_margin_end_with_error)
    }

    override val timePaddingCount: Int
        get() = 14

    override val linkColor: Int
        get() = ResourcesCompat.getColor(rootView.resources, R.color.color_chat_message_outgoing_link, null)

    fun bindOutgoing(row: T) {
        setMessage(row)
        setStatusIcon(row.status)
        if (row.status == OutgoingRow.Status.ERROR) {
            errorIcon.apply {
                visibility = View.VISIBLE
                val layoutParams = card.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginEnd = endMarginWithError
                card.requestLayout()
                // Holders that are OutgoingWithAttachmentVH use the small alert icon variant.
                val iconRes = resolveAttributeResId(
                    if (this@OutgoingVH is OutgoingWithAttachmentVH)
                        R.attr.iconAlertOutlineSmall
                    else
                        R.attr.iconAlertOutline,
                    itemView.context
                )
                setImageResource(iconRes)
            }
        } else {
            errorIcon.apply {
                visibility = View.GONE
                val layoutParams = card.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginEnd = endMarginWithoutError
                card.requestLayout()
            }
        }
        // A null errorText hides the line. An empty errorText shows the generic file-load error
        // string, and any other value is shown as it is.
        val errorTextExist = row.errorText != null
        errorText.setVisible(errorTextExist)
        errorText.text = when {
            !errorTextExist -> null
            row.errorText.isNullOrEmpty() -> {
                itemView.context.getString(R.string.chat_error_load_file)
            }
            else -> row.errorText
        }
    }

    open fun setStatusIcon(status: OutgoingRow.Status) {

        // A status with no map entry, such as ERROR, resolves to 0, which clears any icon left
        // from a previous binding.
        val resourceId = STATUS_ICONS[status]?.let {
            resolveAttributeResId(it, rootView.context)
        } ?: 0

        val icon = if (resourceId == 0)
            null
        else
            AppCompatResources.getDrawable(timeText.context, resourceId)

        timeText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
    }

    companion object {
        /**
         * The values are theme attributes resolved against the view's context. SEND and
         * READY_TO_SEND share the clock icon.
         */
        val STATUS_ICONS = hashMapOf(
            OutgoingRow.Status.READ to R.attr.iconDoneAll,
            OutgoingRow.Status.DELIVERED to R.attr.iconCheck,
            OutgoingRow.Status.SEND to R.attr.iconTimeClock,
            OutgoingRow.Status.READY_TO_SEND to R.attr.iconTimeClock
        )
    }
}
