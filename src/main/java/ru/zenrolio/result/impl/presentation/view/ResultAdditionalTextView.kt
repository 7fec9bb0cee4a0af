/*
 * A bare text row for result screens, whose setData applies the item's text, text appearance and
 * gravity directly to this TextView.
 */
package ru.zenrolio.result.impl.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.zenrolio.result.api.ResultAdditionTextItem

class ResultAdditionalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Padding and compound drawable spacing are set only when the view is created from code,
        // so an XML declaration keeps its own values; the bottom padding is zero in this case.
        if (attrs == null) {
            setPadding(
                resources.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.sv_pd_l),
                resources.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.sv_pd_s),
                resources.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.sv_pd_l),
                0,
            )
            compoundDrawablePadding = resources.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.sv_pd_xs)
        }
    }

    fun setData(data: ResultAdditionTextItem) {
        text = data.text
        setTextAppearance(data.style)
        gravity = data.gravity
    }
}
