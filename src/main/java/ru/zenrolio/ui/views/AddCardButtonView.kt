/*
 * A card-styled clickable view that inflates its own layout, spans the parent's width and shows a
 * text label, with fixed corner radius and elevation read from dimension resources. setData writes
 * the label and wires the click on the inner layout. The callback given to setOnAddCardButtonClick
 * may be stored before or after setData.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.card.MaterialCardView
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewAddCardBinding

class AddCardButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultValue
) : MaterialCardView(context, attrs, defStyle) {

    private val binding: ViewAddCardBinding

    /**
     * Defaults to a no-op, so a click before any callback is stored does nothing.
     */
    private var onAddCardButtonClick: () -> Unit = {}

    init {
        inflate(context, R.layout.view_add_card, this)
        binding = ViewAddCardBinding.bind(this)

        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        radius = resources.getDimensionPixelSize(R.dimen.radius_16).toFloat()
        cardElevation = resources.getDimensionPixelSize(R.dimen.small_18).toFloat()

    }

    fun setData(data: Data) {
        binding.addCardText.text = data.text

        // The current listener is looked up on each click
        binding.layout.setOnClickListener { onAddCardButtonClick() }
    }

    fun setOnAddCardButtonClick(listener: () -> Unit) {
        onAddCardButtonClick = listener
    }

    data class Data(val text: String)

    companion object {
        private const val defaultValue = 0
    }
}
