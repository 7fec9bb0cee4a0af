/*
 * Shows a full-width block with four texts about a zero limit: title, limit value, an explanation
 * and the spent value. setData only replaces texts, so it can be called again with new Data.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPaymentsLimitZeroBinding

class PaymentsLimitZeroView : ConstraintLayout {

    private val binding: ViewPaymentsLimitZeroBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // Inflation must come before bind, which looks up the children under this view.
        View.inflate(context, R.layout.view_payments_limit_zero, this)
        binding = ViewPaymentsLimitZeroBinding.bind(this)

        layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        setBackgroundResource(R.drawable.bg_limit_zero)
    }

    fun setData(data: Data) {
        binding.apply {
            // Fields map to views out of order: whyZeroText fills thirdText and spentValue fills
            // fourthText.
            firstText.text = data.title
            secondText.text = data.limitValue
            fourthText.text = data.spentValue
            thirdText.text = data.whyZeroText
        }
    }

    data class Data(
        val limitValue: CharSequence,
        val spentValue: CharSequence,
        val title: CharSequence,
        val whyZeroText: CharSequence
    )
}
