/*
 * Shows two header and value pairs side by side, each in its own CardTitleWthTextInOval. init
 * inflates and binds the layout at full width. setData builds one Data for each oval with the same
 * title and value styles and a shared background, so both ovals always get the same drawable.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPaymentOverviewMediumBinding
import ru.zenrolio.ui.views.layouts.CardTitleWthTextInOval

class PaymentOverviewMediumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPaymentOverviewMediumBinding

    init {
        inflate(context, R.layout.view_payment_overview_medium, this)

        binding = ViewPaymentOverviewMediumBinding.bind(this)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Puts the left header and value into the oval, the right ones into the second oval, with the
     * card title and value styles. isGrey
     * chooses the grey oval background instead of the default one.
     */
    fun setData(data: Data): Unit = with(binding) {
        // One flag picks the drawable for both ovals: isGrey true gives both the grey variant, and
        // false gives both the default one.
        val background =
            if (data.isGrey) R.drawable.oval_value_for_card_medium_grey else R.drawable.oval_value_for_card_medium
        oval.setData(
            CardTitleWthTextInOval.Data(
                data.leftHeader,
                data.leftValue,
                "",
                R.style.TextAppearance_CardTitle,
                R.style.TextAppearance_CardValue,
                background = background
            )
        )
        secondOval.setData(
            CardTitleWthTextInOval.Data(
                data.rightHeader,
                data.rightValue,
                "",
                R.style.TextAppearance_CardTitle,
                R.style.TextAppearance_CardValue,
                background = background
            )
        )
    }

    /**
     * Every field has a default, so Data() is valid and shows empty headers and values on the
     * default background. Data(leftHeader = "Paid") fills only the left title.
     */
    data class Data(
        val leftHeader: String = "",
        val leftValue: String = "",
        val rightHeader: String = "",
        val rightValue: String = "",
        val isGrey: Boolean = false
    )
}
