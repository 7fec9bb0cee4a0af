/*
 * Declares resource lookups keyed by Android resource IDs: formatted strings, plurals, colors,
 * pixel sizes and drawables. The one-argument getString passes an empty argument array to the
 * vararg overload.
 */
package ru.zenrolio.resources

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.Px
import androidx.annotation.StringRes

interface ResourcesProvider {

    /**
     * Values in args are the format arguments for the string; an empty array means the string is
     * formatted with no arguments.
     */
    fun getString(@StringRes id: Int, vararg args: Any?): String

    // Formats the string without any arguments
    fun getString(@StringRes id: Int): String = getString(id, *emptyArray())

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String

    fun getColor(@ColorRes id: Int): Int

    @Px
    fun getDimensionPixelSize(@DimenRes id: Int): Int

    @Px
    fun getDimension(): Int

    /**
     * The return type is nullable, so callers must handle a missing drawable.
     */
    fun getDrawable(@DrawableRes id: Int): Drawable?

    fun getStringArray(): Array<String>
}
