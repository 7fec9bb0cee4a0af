/*
 * Hosts a chip and an animation view inflated from view_chip_animation. The animation view is
 * hidden as soon as the chip is built, and the chip gets its fixed shape and starting colors once
 * in init. Callers then repaint the chip with applyActiveColors or applyInactiveColors, passing
 * the current theme each time, because the view keeps no theme or state of its own. Taps on the
 * chip are sent to onChipClicked, which is read at click time, so it can be set or replaced after
 * construction.
 */
package ru.zenrolio.ui.views.items

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.zenrolio.ui.R
import ru.zenrolio.ui.databinding.ViewChipAnimationBinding
import ru.zenrolio.ui.extensions.setGone

class ChipAnimated @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * inflate attaches the layout to this frame, and bind finds the child views under the returned
     * root. The binding must be declared above init, because property initializers and init blocks
     * run in declaration order and init already uses it.
     */
    internal val binding = ViewChipAnimationBinding.bind(inflate(context, R.layout.view_chip_animation, this))
    /**
     * A null value means taps on the chip do nothing.
     */
    var onChipClicked: (() -> Unit)? = null

    init {
        // The view gives itself wrap-content params, so it sizes to the chip when a parent adds it
        // without params of its own.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        binding.viewAnimation.setGone()

        // The stroke here matches the dark-theme stroke used by both apply methods. No background
        // is set, so the chip keeps its layout background until one of the apply methods runs.
        binding.chip.apply {
            // Базовые цвета для неактивного состояния
            chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.simple_purple))
            setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_white)))

            // Общие настройки
            chipCornerRadius = resources.getDimensionPixelSize(R.dimen.base_bigger_margin).toFloat()
            chipMinHeight = resources.getDimensionPixelSize(R.dimen.min_height_chip).toFloat()
            isCloseIconVisible = false
            isClickable = true
            isCheckable = false
            chipStrokeWidth = resources.getDimensionPixelSize(R.dimen.chips_border_width).toFloat()
            // The listener sits on the inner chip, not on this frame, because the chip is the
            // clickable child.
            setOnClickListener { onChipClicked?.invoke() }

        }

    }

    /**
     * Stroke, background and text colors are each picked by theme. Dark gives a simple_purple
     * stroke, a dark_blue fill and light_white text. Light gives light_purple for both stroke and
     * fill, so the border merges with the fill, and simple_dark_purple text.
     */
    fun applyActiveColors(isDarkTheme: Boolean) {
        binding.chip.apply {
            // Определяем, какой цвет обводки использовать
            val strokeColor = ContextCompat.getColor(context,
                when (isDarkTheme) {
                    true -> R.color.simple_purple  // Тёмная тема
                    false -> R.color.light_purple  // Светлая тема
                }
            )
            chipStrokeColor = ColorStateList.valueOf(strokeColor)
            val colorId = when (isDarkTheme) {
                true -> R.color.dark_blue  // Тёмная тема
                false -> R.color.light_purple  // Светлая тема
            }
            chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, colorId))
            // Определяем, какой цвет текста использовать

            val textColor = ContextCompat.getColor(context,
                when (isDarkTheme) {
                    true -> R.color.light_white
                    false -> R.color.simple_dark_purple
                }
            )
            setTextColor(ColorStateList.valueOf(textColor))
        }
    }

    /**
     * Only the stroke depends on the theme here. Both themes get a white fill and
     * simple_dark_purple text, so applyInactiveColors(true) draws a simple_purple border around
     * white.
     */
    fun applyInactiveColors(isDarkTheme: Boolean) {
        binding.chip.apply {

            // Определяем, какой цвет обводки использовать
            val strokeColor = ContextCompat.getColor(context,
                when (isDarkTheme) {
                    true -> R.color.simple_purple  // Тёмная тема
                    false -> R.color.light_purple  // Светлая тема
                }
            )
            chipStrokeColor = ColorStateList.valueOf(strokeColor)

            chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
            setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.simple_dark_purple)))
        }
    }


    data class Data(
        val item: StitchesElementItem? = null,
    )

    companion object {
        /**
         * A value of 0 passes no default style attribute to FrameLayout.
         */
        const val defaultStyle = 0
    }
}
