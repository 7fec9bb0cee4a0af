/*
 * Inflates its own layout, binds it, and shows a text passed through setData in a view that fills
 * the parent's width and wraps its height.
 */
package ru.zenrolio.merchant.impl.presentation.allshops.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenrolio.merchant.R
import ru.zenrolio.merchant.databinding.ViewLoadMoreBinding

class LoadMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewLoadMoreBinding

    init {
        View.inflate(context, R.layout.view_load_more, this)
        // Bind needs the inflated children to be attached to this view already, so it must come
        // after the inflate call.
        binding = ViewLoadMoreBinding.bind(this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setData(data: Data) {
        data.run {
            binding.loadMoreText.text = progressText
        }
    }

    data class Data(
        val progressText: String
    )

}
