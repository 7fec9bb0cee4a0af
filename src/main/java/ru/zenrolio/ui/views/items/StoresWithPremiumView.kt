/*
 * Inflates the view_stores_with_premium layout into a card and sets its size, corner radius,
 * elevation, background colour and click state once, in init. Nothing in this class changes these
 * values later.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewStoresWithPremiumBinding

class StoresWithPremiumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    data class Data(
        val title: String,
        val description: String,
        val listUrl: List<*>,
        val verticalMargin: Int?,
        val horizontalMargin: Int?,
    )

    private val binding: ViewStoresWithPremiumBinding

    init {
        // Passing this as the root attaches the layout's children to the card, so bind(this) must
        // come after this call to find them.
        View.inflate(context, R.layout.view_stores_with_premium, this)
        binding = ViewStoresWithPremiumBinding.bind(this)

        // The card gets full width and content height; a parent that adds it with its own params
        // can replace these.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // getDimensionPixelSize returns whole pixels, which are converted to Float for radius.
        radius = resources.getDimensionPixelSize(
            R.dimen.sbp_shop_preview_corner_radius
        ).toFloat()
        cardElevation = 0f
        setCardBackgroundColor(
            ContextCompat.getColor(
                context, R.color.sbp_banks_bottom_sheet_qr_background
            )
        )

        // The card is set not clickable last, so it takes no taps; a later setOnClickListener
        // would make it clickable again.
        isClickable = false
    }
}
