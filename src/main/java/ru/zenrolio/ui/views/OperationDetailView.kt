/*
 * Vertical linear view showing a title and a description from a Data value, with horizontal
 * padding also taken from it. The layout is inflated into the view and bound once at construction,
 * and setData can be called again to replace the text and padding.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewOperationDetailBinding

class OperationDetailView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewOperationDetailBinding =
        ViewOperationDetailBinding.bind(inflate(context, R.layout.view_operation_detail, this))

    init {
        // Only a view built in code, with no attribute set, gives itself full-width, wrap-height
        // params and vertical orientation; inflation from XML leaves these to the layout
        // attributes.
        if (attributeSet == null) {
            layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            orientation = VERTICAL
        }
    }

    fun setData(data: Data) {
        with(binding) {
            title.text = data.title
            description.text = data.description
            // This resolves to the view itself, since the binding has no setPadding. The start and
            // end values are applied as left and right padding, and top and bottom are reset to 0.
            setPadding(data.paddingStart, 0, data.paddingEnd, 0)
        }
    }

    data class Data(
        val title: String,
        val description: String,
        val paddingStart: Int,
        val paddingEnd: Int,
    )
}
