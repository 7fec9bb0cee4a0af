/*
 * A full-width promo card whose title and subtitle come from the promo type passed to setData; the
 * layout is inflated before the binding is created, as the init order requires.
 */
package ru.zenrolio.ui.views.layouts

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewPromoHalvaCardBinding

class PromoHalvaCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_promo_halva_card, this)
    }

    val binding = ViewPromoHalvaCardBinding.bind(this)

    init {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
        // content.
        layoutParams = LayoutParams(-1, -2)
    }

    fun setData(data: Data) = with(binding) {

        when (data.typePromo) {
            TypePromo.DEFAULT -> {
                title.text = root.context.getString(R.string.promo_title_buy_pay)
                subtitle.text = root.context.getString(R.string.promo_subtitle_buy_pay)
            }
        }
    }


    data class Data(
        val typePromo: TypePromo
    )
}
