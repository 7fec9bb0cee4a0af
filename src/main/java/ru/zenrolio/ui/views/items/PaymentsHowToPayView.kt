/*
 * Renders one selectable payment-method tile (icon, title, footer caption), a third of the screen
 * wide, for a horizontal row. The binding property is initialised before the init block runs, so
 * the child views already exist when init sets up clicks. A click on an unselected tile activates
 * it and fires the callback from setData. A container can call itemUnselectListener to deactivate
 * it. setData fills the views and sets the activated state from the data.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBindings

import coil.load

import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPaymentsHowToPayBinding
import ru.zenrolio.ui.extensions.screenMetrics

class PaymentsHowToPayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultValue
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPaymentsHowToPayBinding = bindChildViews(context)

    private var itemClickListener: (() -> Unit)? = null

    var itemUnselectListener: (() -> Unit)? = null

    private var selected = false

    /**
     * Width is the screen width minus one material_between_margin, split in three, with weight 1f:
     * a 1080px screen and a 24px margin give (1080 - 24) / 3 = 352px per tile.
     */
    init {
        gravity = Gravity.CENTER_HORIZONTAL
        // Three items share the screen width
        layoutParams = LayoutParams(
            (context.screenMetrics().widthPixels - resources.getDimensionPixelSize(R.dimen.material_between_margin)) / 3,
            LayoutParams.WRAP_CONTENT,
            1f
        )
        background = AppCompatResources.getDrawable(context, R.drawable.bg_how_to_pay)

        isActivated = false
        // Clicks act only while selected is false: the handler clears selected, activates the tile
        // and its children, then calls the setData callback if there is one.
        setOnClickListener {
            if(selected.not()) {
                applySelectedState(false)
                applyActivatedState(true)
                itemClickListener?.invoke()
            }
        }
        // Public so a container can deactivate this tile; it clears selected, drops the activated
        // state and redraws.
        itemUnselectListener = {
            selected = false
            applyActivatedState(false)
            invalidate()
        }
    }

    private fun bindChildViews(context: Context): ViewPaymentsHowToPayBinding {
        View.inflate(context, R.layout.view_payments_how_to_pay, this)

        // missingId always holds the ID being looked up, so the exception names the first absent
        // child; lookups run footerCardText, iconPayment, titleText.
        var missingId = R.id.footerCardText
        val footerCardText = ViewBindings.findChildViewById<TextView>(this, R.id.footerCardText)
        if (footerCardText != null) {
            missingId = R.id.iconPayment
            val iconPayment = ViewBindings.findChildViewById<ImageView>(this, R.id.iconPayment)
            if (iconPayment != null) {
                missingId = R.id.titleText
                val titleText = ViewBindings.findChildViewById<TextView>(this, R.id.titleText)
                if (titleText != null) {
                    return ViewPaymentsHowToPayBinding(this, footerCardText, iconPayment, this, titleText)
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Root and all three children get the same activated flag, so their state-based drawables
     * switch together.
     */
    private fun applyActivatedState(isActive: Boolean) {
        binding.apply {
            root.isActivated = isActive
            footerCardText.isActivated = isActive
            titleText.isActivated = isActive
            iconPayment.isActivated = isActive
        }
    }

    private fun applySelectedState(isSelected: Boolean) {
        selected = isSelected
        invalidate()
    }

    fun setData(data: Data) {
        binding.apply {
            iconPayment.load(data.icon)
            titleText.text = data.title
            footerCardText.text = data.footerCard

            // A null onItemClicked leaves no click callback; otherwise its callback is cast to a
            // no-argument function.
            itemClickListener = data.onItemClicked?.callback as (() -> Unit)?

            applyActivatedState(data.itemSelected)
        }
    }

    data class Data(
        val title: String,
        val footerCard: String,
        @DrawableRes val icon: Int,
        val itemSelected: Boolean,
        val onItemClicked: RowCallback<*>?,
        val isPaymentScreen: Boolean
    )

    enum class PaymentOptions {
        QR, DESKTOP, MOBILE
    }

    companion object {
        const val defaultValue = 0
    }
}
