/*
 * Shows a title row with a value, a subtitle and an optional divider line. setData splits one
 * price string into the value and the subtitle with substringBeforeComma and substringFromComma.
 * The click listener is attached once in init and reads onItemClicked at tap time, so the callback
 * can be set at any point after construction.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.text.core.extensions.substringBeforeComma
import ru.zenrolio.text.core.extensions.substringFromComma
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewItemTextWithRightArrowBinding
import ru.zenrolio.ui.extensions.setVisibleIf

class TextWithRightArrowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The price carries both displayed parts in one string; setData splits it.
     */
    class Data(
        val styleResId: Int?,
        val text: String,
        val price: String,
        val showLine: Boolean
    )

    private val binding: ViewItemTextWithRightArrowBinding

    var onItemClicked: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.view_item_text_with_right_arrow, this)
        binding = ViewItemTextWithRightArrowBinding.bind(this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        binding.root.setOnClickListener { onItemClicked?.invoke() }
    }

    fun setData(data: Data) {
        // A null styleResId keeps the title's current appearance.
        if (data.styleResId != null) {
            binding.title.setTextAppearance(data.styleResId)
        }
        binding.title.text = data.text
        // The value and the subtitle both come from the same price string, split by the two comma
        // extensions.
        binding.value.text = data.price.substringBeforeComma()
        binding.subtitle.text = data.price.substringFromComma()
        // showLine alone controls the divider, through setVisibleIf.
        binding.lineAfterItem.setVisibleIf(data.showLine)
    }
}
