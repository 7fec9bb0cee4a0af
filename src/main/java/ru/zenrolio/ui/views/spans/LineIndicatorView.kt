/*
 * Card that inflates its own layout, rounds its corners by the spacing_line_indicator dimension
 * and fills with the blue color resource.
 */
package ru.zenrolio.ui.views.spans

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import ru.zenrolio.ui.R

class LineIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_line_indicator, this)
        // The dimension is read as whole pixels and converted because the card radius is a float.
        radius = resources.getDimensionPixelSize(R.dimen.spacing_line_indicator).toFloat()
        context.let {
            setCardBackgroundColor(ContextCompat.getColor(it, R.color.blue))
        }
    }
}
