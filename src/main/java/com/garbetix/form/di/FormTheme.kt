package com.garbetix.form.di

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

/**
 * As a data class, equals and copy cover every field, but ButtonTheme uses reference equality, so
 * themes with equal-looking button overrides still compare unequal.
 */
data class FormTheme @JvmOverloads constructor(
    @ColorInt
    val colorPrimary: Int = Defaults.colorPrimary,

    @ColorInt
    val buttonRippleColor: Int = Defaults.buttonRippleColor,

    @Dimension(unit = Dimension.DP)
    val buttonCornerRadius: Int = Defaults.buttonCornerRadius,

    val buttonTextAllCaps: Boolean = Defaults.buttonTextAllCaps,

    val dialogLargeCornerRadius: Boolean = Defaults.dialogLargeCornerRadius,

    val uikitScreenSpinner: Boolean = Defaults.uikitScreenSpinner,

    @ColorInt
    val uikitScreenSpinnerBackgroundDimColor: Int = Defaults.uikitScreenSpinnerBackgroundDimColor,

    @ColorInt
    val uikitScreenSpinnerBackgroundCardColor: Int = Defaults.uikitScreenSpinnerBackgroundCardColor,

    @ColorInt
    val uikitScreenSpinnerIndicatorColor: Int = Defaults.uikitScreenSpinnerIndicatorColor,

    /**
     * Замена для основной кнопки, если не подходит данная стилизация
     */
    val buttonPrimary: ButtonTheme? = null,

    /**
     * Замена для вторичной кнопки, если не подходит данная стилизация
     */
    val buttonSecondary: ButtonTheme? = null,

    /**
     * Флаг, указывающий на то, что приложение реализовано на Jetpack Compose
     */
    val useCompose: Boolean = false,

    ) {
    /**
     * Companion constants back the constructor defaults. The Defaults prefix there keeps each
     * default on the constant, not on an earlier parameter of the same name.
     */
    companion object Defaults {
        @ColorInt
        const val colorPrimary = Color.RED

        @ColorInt
        const val buttonRippleColor = Color.GREEN

        /**
         * In dp, not pixels, so convert with display density before applying to a view.
         */
        @Dimension(unit = Dimension.DP)
        const val buttonCornerRadius = 4

        const val buttonTextAllCaps = true
        const val dialogLargeCornerRadius = false

        const val uikitScreenSpinner = false

        /**
         * Color ints are packed ARGB in a signed Int, so literals with a high alpha byte are
         * negative.
         */
        @ColorInt
        const val uikitScreenSpinnerBackgroundDimColor = -1074926097

        @ColorInt
        const val uikitScreenSpinnerBackgroundCardColor = -1

        @ColorInt
        const val uikitScreenSpinnerIndicatorColor = -4603444
    }

    /**
     * Определяет стилизацию для кнопки
     *
     * @param colorBackgroundDefault цвет фона в обычном состоянии
     * @param colorBackgroundPressed цвет фона в pressed состоянии
     * @param colorBackgroundDisabled цвет фона в состоянии disabled
     * @param colorBackgroundRipple цвет ripple (effect на нажатие)
     * @param colorForegroundDefault цвет текста в обычном состянии
     * @param colorForegroundPressed цвет текста в состоянии pressed
     * @param colorForegroundDisabled цвет текста в состоянии disabled
     */
    class ButtonTheme(
        @ColorInt val colorBackgroundDefault: Int,
        @ColorInt val colorBackgroundPressed: Int,
        @ColorInt val colorBackgroundDisabled: Int,
        @ColorInt val colorBackgroundRipple: Int,
        @ColorInt val colorForegroundDefault: Int,
        @ColorInt val colorForegroundPressed: Int,
        @ColorInt val colorForegroundDisabled: Int,
    )
}
