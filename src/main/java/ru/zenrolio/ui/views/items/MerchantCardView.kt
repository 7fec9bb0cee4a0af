/*
 * Merchant card that inflates its layout into itself, fills the parent's width and forwards taps
 * on the root to merchantClicked. merchantClicked is read at tap time, so it may be set after
 * construction.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewMerchantCardBinding

class MerchantCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : MaterialCardView(context, attrs, defStyleAttr) {
    private val binding: ViewMerchantCardBinding

    var merchantClicked: (() -> Unit)? = null

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    init {
        inflate(context, R.layout.view_merchant_card, this)
        binding = ViewMerchantCardBinding.bind(this)

        binding.root.setOnClickListener { merchantClicked?.invoke() }

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * icon is nullable, so a merchant may come without an icon string.
     */
    data class Data(
        val title: String,
        val footerShop: String,
        val typeShop: String,
        val icon: String?,
    )
}
