/*
 * An information card for an SBP payment fills its bound layout from a Data value. setData sets
 * size, padding, background and elevation, shows the shop name as HTML, and loads the SBP and bank
 * icons through Coil. It shows or hides the purpose, amount and recipient-bank sections depending
 * on whether their values are null or blank. A divider line appears only between two visible
 * sections, so the sections read as one list with no stray separators.
 */
package ru.zenrolio.ui.views.layouts

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.NspkInfoPaymentCardViewBinding
import ru.zenrolio.ui.extensions.setHtmlWithLinks
import ru.zenrolio.ui.extensions.setVisibleIf

/**
 * Информационная плашка для платежа по СБП
 */
class NSPKInfoPaymentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated into this view and attached, and the binding wraps it.
     */
    val binding = NspkInfoPaymentCardViewBinding.bind(inflate(context, R.layout.nspk_info_payment_card_view, this))

    fun setData(data: Data) {
        with(binding) {
            // Inside with(binding), layoutParams, setPadding, setBackgroundResource and resources
            // act on this card view itself.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

            setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.plaitMarginTopSecond),
            )

            // A null backgroundResource falls back to paymant_card.
            setBackgroundResource(data.backgroundResource ?: R.drawable.paymant_card)

            card.elevation = resources.getDimension(R.dimen.plaitCardElevation)

            // The link click callback is an empty lambda, so tapping a link does nothing here.
            titleShop.setHtmlWithLinks(data.tspNameShop, true, null) { _, _ -> }
            statusText.text = data.titlePurpose

            // If the SBP icon fails to load, broken_image is shown instead.
            imageSbpIcon.load(data.iconUrlSbp) {
                error(R.drawable.broken_image)
            }

            subtitleText.text = data.purposePayment
            // statusText holds titlePurpose but is shown or hidden by purposePayment, so the label
            // disappears together with its value.
            statusText.setVisibleIf(!data.purposePayment.isNullOrBlank())
            subtitleText.setVisibleIf(!data.purposePayment.isNullOrBlank())

            // The first divider needs both an amount and a purpose; for example, amount "100" with
            // a blank purpose leaves it hidden.
            lineAfterText.setVisibleIf(!data.amount.isNullOrBlank() && !data.purposePayment.isNullOrBlank())

            amountText.text = data.amount
            footerText.text = data.titleAmount
            footerText.setVisibleIf(!data.amount.isNullOrBlank())
            amountText.setVisibleIf(!data.amount.isNullOrBlank())

            // The second divider needs a recipient bank and at least one visible section above it,
            // either the purpose or the amount.
            lineAfterText2.setVisibleIf(
                !data.bankRecipient.isNullOrBlank() && (!data.purposePayment.isNullOrBlank() || !data.amount.isNullOrBlank()),
            )

            titleBankRecipient.setVisibleIf(!data.bankRecipient.isNullOrBlank())
            textBankRecipient.setVisibleIf(!data.bankRecipient.isNullOrBlank())
            titleBankRecipient.text = data.titleBankRecipient
            textBankRecipient.text = data.bankRecipient

            // The bank icon is loaded even when the recipient section is hidden, and no error
            // drawable is set for it.
            imageBankIcon.load(data.iconBankUrl)

            // This second setPadding replaces the bottom padding set earlier, so
            // plaitMarginTopFirst is the bottom padding that remains.
            setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.plaitMarginTopFirst),
            )
        }
    }

    data class Data(
        @DrawableRes val backgroundResource: Int?,
        val tspNameShop: String,
        val iconUrlSbp: String?,
        val titlePurpose: String,
        val purposePayment: String?,
        val titleBankRecipient: String?,
        val bankRecipient: String?,
        val titleAmount: String?,
        val amount: String?,
        val iconBankUrl: String?,
    )
}
