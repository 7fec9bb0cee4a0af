/*
 * A plain title–value row: setData writes both strings into the inflated layout, and the view
 * always gets small top and bottom padding with none at the sides.
 */
package ru.zenrolio.result.impl.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.result.databinding.ViewResultAdditionalRowBinding

class ResultAdditionalItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewResultAdditionalRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Unlike the other result rows, this padding is set whether or not XML attributes were
        // given, and it replaces any padding that came from the layout.
        setPadding(
            0,
            resources.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.sv_pd_s),
            0,
            resources.getDimensionPixelSize(ru.zenrolio.ui.R.dimen.sv_pd_s),
        )
    }

    fun setData(data: Data) {
        binding.title.text = data.title
        binding.value.text = data.value
    }

    data class Data(
        val title: String,
        val value: String,
    )
}
