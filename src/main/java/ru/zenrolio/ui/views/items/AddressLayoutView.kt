/*
 * Fills an inflated address row from Data: symbol goes into the value view and text into the
 * title, each given a fixed text appearance on every call, and the divider under the row shows
 * only when needLineAfter is true.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewItemAddressBinding
import ru.zenrolio.ui.extensions.setVisibleIf

class AddressLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_item_address, this)
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    /**
     * Declared after init so bind runs against the already inflated children; public, so callers
     * can reach the row's views directly.
     */
    val binding = ViewItemAddressBinding.bind(this)

    fun setData(data: Data) {
        with(binding) {
            value.text = data.symbol
            value.setTextAppearance(R.style.oval_text_solid_text_appearance)
            title.text = data.text
            title.setTextAppearance(R.style.black_info_text_appearance)
            lineAfterItem.setVisibleIf(data.needLineAfter)
        }
    }

    data class Data(
        val symbol: String,
        val text: String,
        val needLineAfter: Boolean,
    )
}
