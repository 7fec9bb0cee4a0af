/*
 * Shows one purchase order as a card with an optional status footer, a next-payment date, a
 * cancellation label and a payment progress bar. The init block inflates the layout and forwards
 * clicks on the root to onCardClicked, which is read at click time, so it can be assigned at any
 * point. setData resets the card's own layout params and side margins and picks the footer style
 * from the order type. It then copies the Data texts into the views and passes progressData to the
 * progress bar.
 */
package ru.zenrolio.ui.views.layouts

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewCardPaymentBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.extensions.setVisibleIf

class CardPaymentWithProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: ViewCardPaymentBinding

    /**
     * When null, clicks on the card do nothing.
     */
    var onCardClicked: (() -> Unit)? = null

    init {
        inflate(context, R.layout.view_card_payment, this)
        binding = ViewCardPaymentBinding.bind(this)

        binding.root.setOnClickListener { onCardClicked?.invoke() }
    }

    fun setData(data: Data) = with(binding) {

        // Builds fresh full-width, content-height params on every call, then applies equal start
        // and end margins.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setMargins(
            start = resources.getDimensionPixelSize(R.dimen.margin_2mb),
            end = resources.getDimensionPixelSize(R.dimen.margin_2mb)
        )

        data.typeOfOrder.apply {
            when (typeCardOfOrder) {
                // The refund and overdue footers differ only in background, icon and text style.
                // Both show textForSpecialCard, or empty text when it is null, and use the smaller
                // 1mb bottom margin.
                TypeOfOrder.ORDER_HAS_REFUNDS -> {
                    footer.isVisible = true
                    footer.background = AppCompatResources.getDrawable(root.context, R.drawable.sp_bg_mb_2_tb_blue)
                    logoImage.background = AppCompatResources.getDrawable(root.context, R.drawable.ic_double_arrow)
                    feeText.text = textForSpecialCard ?: ""
                    feeText.setTextAppearance(R.style.TextView_Body_2)
                    cardOrder.setMargins(bottom = footer.resources.getDimensionPixelSize(R.dimen.margin_1mb))
                }

                TypeOfOrder.OVERDUE_ORDER -> {
                    footer.isVisible = true
                    footer.background = AppCompatResources.getDrawable(root.context, R.drawable.sp_bg_mb_2_tb_rose)
                    logoImage.background = AppCompatResources.getDrawable(root.context, R.drawable.ic_exclamation_mark)
                    feeText.text = textForSpecialCard ?: ""
                    feeText.setTextAppearance(R.style.TextView_Body_3)
                    cardOrder.setMargins(bottom = footer.resources.getDimensionPixelSize(R.dimen.margin_1mb))
                }

                // Without a footer, the order block gets the larger 4mb bottom margin. The
                // footer's earlier background, icon and text stay in place but hidden.
                TypeOfOrder.DEFAULT_ORDER -> {
                    footer.isVisible = false
                    cardOrder.setMargins(bottom = footer.resources.getDimensionPixelSize(R.dimen.margin_4mb))
                }
            }
        }

        balanceText.text = data.typeOfShop

        val statusOrderIsCanceled = data.statusOrderIsCanceled
        // Shown for any non-null, non-empty text, so a blank string is still displayed.
        orderIsCancelled.setVisibleIf(!statusOrderIsCanceled.isNullOrEmpty())
        if (statusOrderIsCanceled != null) {
            orderIsCancelled.text = statusOrderIsCanceled
        }

        val nodeNextPayment = resources.getText(R.string.the_next_payment)
        titleNextPayment.text = nodeNextPayment
        // The title and the date share one condition: both hide when dataOfNextPayment is null or
        // its date is empty.
        titleNextPayment.setVisibleIf(!data.dataOfNextPayment?.dateOfNextPayment.isNullOrEmpty())

        dateOfNextPayment.setVisibleIf(!(data.dataOfNextPayment?.dateOfNextPayment.isNullOrEmpty()))
        // For a non-null payment, the date text is set even when empty. Its style follows the
        // type: near uses the blue body style, overdue uses Body_3, and default uses Body_1.
        data.dataOfNextPayment?.apply {
            binding.dateOfNextPayment.text = dateOfNextPayment

            when (this.typeOfNextPayment) {
                TypeOfDataPayment.NEAR_PAYMENT -> {
                    binding.dateOfNextPayment.setTextAppearance(R.style.TextView_Body_2_Blue)
                }
                TypeOfDataPayment.OVERDUE_PAYMENT -> {
                    binding.dateOfNextPayment.setTextAppearance(R.style.TextView_Body_3)
                }
                TypeOfDataPayment.DEFAULT_PAYMENT -> {
                    binding.dateOfNextPayment.setTextAppearance(R.style.TextView_Body_1)
                }
            }
        }
        // titleText takes dataOfBought and amountText takes nameOfShop, while balanceText above
        // takes typeOfShop.
        titleText.text = data.dataOfBought
        amountText.text = data.nameOfShop
        progressBar.setData(data.progressData)
    }

    /**
     * Input to setData. Only dataOfNextPayment, statusOrderIsCanceled and the footer text inside
     * typeOfOrder may be null.
     */
    data class Data(
        val typeOfOrder: DataTypeOrder,
        val dataOfNextPayment: DataNexpPayment?,

        //  Подока данных о покупке
        val dataOfBought: String,
        val nameOfShop: String,
        val typeOfShop: String,

        val statusOrderIsCanceled: String?,
        val progressData: ProgressBarPaymentView.Data
    )

    /**
     * textForSpecialCard is never read for DEFAULT_ORDER.
     */
    data class DataTypeOrder(val typeCardOfOrder: TypeOfOrder, val textForSpecialCard: String?)

    data class DataNexpPayment(val dateOfNextPayment: String, val typeOfNextPayment: TypeOfDataPayment)

    enum class TypeOfDataPayment {
        NEAR_PAYMENT,
        OVERDUE_PAYMENT,
        DEFAULT_PAYMENT
    }

    enum class TypeOfOrder {
        OVERDUE_ORDER,
        ORDER_HAS_REFUNDS,
        DEFAULT_ORDER
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
