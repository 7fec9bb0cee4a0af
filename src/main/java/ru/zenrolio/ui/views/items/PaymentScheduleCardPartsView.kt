/*
 * Shows a payment schedule card with a commission line, an amount chip, a row of bars for the
 * parts with the paid ones highlighted, the first payment's day and amount, a description, and the
 * amount of the next payments. init styles the card with dp_16 radius and elevation and dp_14
 * padding on every side. setData creates the chip and the bars as new child views in code and
 * fills the texts.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPaymentScheduleCardPartsBinding
import ru.zenrolio.ui.extensions.setPaddings
import ru.zenrolio.ui.extensions.setPaddingsDefault
import ru.zenrolio.ui.views.spans.LineIndicatorView

class PaymentScheduleCardPartsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding: ViewPaymentScheduleCardPartsBinding

    init {
        inflate(context, R.layout.view_payment_schedule_card_parts, this)

        binding = ViewPaymentScheduleCardPartsBinding.bind(this)

        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        radius = resources.getDimensionPixelSize(R.dimen.dp_16).toFloat()
        cardElevation = resources.getDimensionPixelSize(R.dimen.dp_16).toFloat()
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.card_background))

        setPaddings(
            resources.getDimensionPixelSize(R.dimen.dp_14),
            resources.getDimensionPixelSize(R.dimen.dp_14),
            resources.getDimensionPixelSize(R.dimen.dp_14),
            resources.getDimensionPixelSize(R.dimen.dp_14)
        )
    }

    fun setData(data: Data) = with(binding) {

        with(data.scrollChip) {
            // The chip is built in code and added to chipContainer, then filled from
            // data.scrollChip.
            val scrollChip = ActiveAmountPartWithInChipGroup(context).also {
                chipContainer.addView(it)
            }
            scrollChip.setData(this)
        }

        commission.text = data.commission

        // Paid parts are highlighted with the active step colour
        for (i in 0..<data.totalParts) {
            // One LineIndicatorView is made per part. With totalParts 4 and paidParts 2, bars 0
            // and 1 satisfy i <= 1 and get step_active, while bars 2 and 3 get step. paidParts 0
            // makes the bound -1, so no bar is active. paidParts at or above totalParts makes
            // every bar active, and totalParts of 0 or less adds no bars.
            with(LineIndicatorView(context)) {
                if (i <= data.paidParts.minus(1)) {
                    setCardBackgroundColor(ContextCompat.getColor(context, R.color.step_active))
                } else {
                    setCardBackgroundColor(ContextCompat.getColor(context, R.color.step))
                }
                setPaddingsDefault(resources.getDimensionPixelSize(R.dimen.dp_6))
                partsIndicators.addView(this)
            }
        }


        // partsHint is set to GONE on every call, whatever the data holds.
        partsHint.visibility = View.GONE

        dayFirstPayment.text = data.dayFirstPayment

        amountFirstPayment.text = data.amountFirstPayment

        descriptionPartsPayment.text = data.descriptionPartsPayment

        amountNextPayments.text = data.amountNextPayments
    }

    data class Data(
        val commission: String,
        val dayFirstPayment: String,
        val amountFirstPayment: String,
        val descriptionPartsPayment: String,
        val amountNextPayments: String,
        val totalParts: Int,
        val paidParts: Int,
        val scrollChip: ActiveAmountPartWithInChipGroup.Data
    )

    private companion object {}
}
