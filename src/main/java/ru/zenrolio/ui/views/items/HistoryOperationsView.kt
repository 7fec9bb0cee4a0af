/*
 * Shows one history operation row. setData copies a Data into the bound child views, splits the
 * payment amount into a whole part and an optional fraction, colours both parts with the style
 * chosen by TypeOfPayment, and shows or hides the divider. Taps on the row go to
 * viewOperationClicked, which is read at tap time, so it can be assigned before or after setData.
 * init inflates the layout into the view itself, so binding exists before any setData call.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.text.core.extensions.substringBeforeComma
import ru.zenrolio.text.core.extensions.substringFromComma
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewHistoryOperationsBinding
import ru.zenrolio.ui.extensions.setGone
import ru.zenrolio.ui.extensions.setVisible
import ru.zenrolio.ui.extensions.setVisibleIf

class HistoryOperationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Public so callers can reach the child views directly; it is assigned once in init, after the
     * layout has been attached.
     */
    val binding: ViewHistoryOperationsBinding

    var viewOperationClicked: (() -> Unit)? = null

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    init {
        // Inflating into this must come before bind, because bind looks up the child views that
        // this call adds.
        inflate(context, R.layout.view_history_operations, this)
        binding = ViewHistoryOperationsBinding.bind(this)

        // Only a view created in code gets default full-width, wrap-height params; one built from
        // XML keeps the params given in its layout.
        if (attrs == null) {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        }
    }

    data class Data(
        val nameOfShop: String,
        val bankAccount: String,
        val valueOfPayment: String,
        val descriptionOperation: String,
        val typePayment: TypeOfPayment,
        val isDividerEnable: Boolean,
    )

    fun setData(data: Data) =
        with(binding) {
            amountText.text = data.nameOfShop
            titleText.text = data.bankAccount
            valueText.text = data.descriptionOperation
            // The payment value is split: the part before the comma and the fraction are shown separately
            statusText.text = data.valueOfPayment.substringBeforeComma()
            valueForPaymentFraction.apply {
                val result = data.valueOfPayment.substringFromComma()
                // An empty fraction hides its view with setGone, so an amount without a fractional
                // part takes no space.
                if (result.isEmpty()) {
                    setGone()
                } else {
                    setVisible()
                    text = result
                }
            }
            /**
             * The integer part and the fraction always get the same style, so each payment type
             * paints the whole amount in one colour.
             */
            when (data.typePayment) {
                TypeOfPayment.GREEN_OPERATION -> {
                    statusText.setTextAppearance(R.style.OperationGreenTitle)
                    valueForPaymentFraction.setTextAppearance(R.style.OperationGreenTitle)
                }
                TypeOfPayment.BLUE_OPERATION -> {
                    statusText.setTextAppearance(R.style.OperationBlueTitle)
                    valueForPaymentFraction.setTextAppearance(R.style.OperationBlueTitle)
                }
                TypeOfPayment.RED_OPERATION -> {
                    statusText.setTextAppearance(R.style.OperationRedTitle)
                    valueForPaymentFraction.setTextAppearance(R.style.OperationRedTitle)
                }
                TypeOfPayment.GREY_OPERATION -> {
                    statusText.setTextAppearance(R.style.OperationGrayTitle)
                    valueForPaymentFraction.setTextAppearance(R.style.OperationGrayTitle)
                }
                TypeOfPayment.BLACK_OPERATION -> {
                    statusText.setTextAppearance(R.style.OperationBlackTitle)
                    valueForPaymentFraction.setTextAppearance(R.style.OperationBlackTitle)
                }
                TypeOfPayment.PURPLE_OPERATION -> {
                    statusText.setTextAppearance(R.style.OperationPurpleTitle)
                    valueForPaymentFraction.setTextAppearance(R.style.OperationPurpleTitle)
                }
            }
            lineAfterItem.setVisibleIf(data.isDividerEnable)
            root.setOnClickListener { viewOperationClicked?.invoke() }
        }

    enum class TypeOfPayment {
        GREEN_OPERATION, BLUE_OPERATION, PURPLE_OPERATION, RED_OPERATION, GREY_OPERATION, BLACK_OPERATION
    }
}
