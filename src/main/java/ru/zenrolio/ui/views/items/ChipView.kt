/*
 * Wraps a chip inflated from view_chip. The chip's corner radius, minimum height, margins and
 * click flags are fixed once in init. setData then sets the title and picks one of two fill and
 * text color pairs from TypeChip. Nothing is stored between calls, so every setData call fully
 * restyles the chip.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewChipBinding
import ru.zenrolio.ui.extensions.setMargins

class ChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewChipBinding.bind(inflate(context, R.layout.view_chip, this))
    init {
        // Инициализация параметров по умолчанию
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )

        binding.chip.apply {
            // Dimension resources are read as pixel ints and converted to floats, because these
            // chip properties take pixel floats.
            chipCornerRadius = resources.getDimensionPixelSize(R.dimen.base_smaller_margin).toFloat()
            chipMinHeight = resources.getDimensionPixelSize(R.dimen.chips_min_width).toFloat()
            isChipIconVisible = false
            isCloseIconVisible = false
            isClickable = true
            isCheckable = false

            // The margins are applied to the inner chip, not to this frame.
            setMargins(
                start = resources.getDimensionPixelSize(R.dimen.base_margin),
                top = resources.getDimensionPixelSize(R.dimen.big_text_size),
            )
        }
    }

    /**
     * The text is set first, then both colors are overwritten on every call, so a reused view
     * never keeps the previous scheme. PURPLE_CHIP gives a simple_dark_purple fill with white
     * text. LIGHT_PURPLE_CHIP gives a light_purple fill with simple_dark_purple text.
     */
    fun setData(data: Data) {
        binding.chip.apply {
            text = data.title
            when(data.themeChip){
                TypeChip.PURPLE_CHIP -> {
                    chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.simple_dark_purple))
                    setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
                }
                TypeChip.LIGHT_PURPLE_CHIP -> {

                    chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_purple))
                    setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.simple_dark_purple)))
                }
            }
        }
    }

    data class Data(val title: String, val themeChip : TypeChip)

    enum class TypeChip {
        PURPLE_CHIP,
        LIGHT_PURPLE_CHIP,
    }

    companion object {
        const val defaultStyle = 0
    }


}
