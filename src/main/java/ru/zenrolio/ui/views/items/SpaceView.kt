/*
 * Adds vertical space to a list, with its height taken from the dimension resource named in Data.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewSpaceBinding

class SpaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    data class Data(
        val heightSpace: Int,
    )

    init {
        View.inflate(context, R.layout.view_space, this)
    }

    private val binding = ViewSpaceBinding.bind(this)

    init {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun setData(data: Data) {
        // heightSpace is a dimension resource id, not pixels. With WRAP_CONTENT the row is at
        // least that tall, and an id that is not a dimension throws Resources.NotFoundException.
        binding.root.minimumHeight = resources.getDimensionPixelSize(data.heightSpace)
    }
}
