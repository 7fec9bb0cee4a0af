/*
 * Implements ResourcesProvider by forwarding each lookup to Android Resources or to ContextCompat,
 * which resolves colors and drawables against the Context's theme. Format arguments are spread
 * into the platform varargs unchanged.
 */
package ru.zenrolio.di.deps.resources

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import ru.zenrolio.R
import ru.zenrolio.resources.ResourcesProvider

internal class ResourcesProviderImpl(
    private val context: Context,
    private val resources: Resources,
) : ResourcesProvider {

    override fun getString(@StringRes resourceId: Int, vararg formatArgs: Any?): String {
        return resources.getString(resourceId, *formatArgs)
    }

    override fun getQuantityString(
        @PluralsRes id: Int,
        quantity: Int,
        vararg formatArgs: Any?
    ): String {
        // quantity only picks the plural form under the locale's rules, so in English 1 selects
        // "one" and 5 selects "other". A count shown in the text must also be passed in
        // formatArgs.
        return resources.getQuantityString(id, quantity, *formatArgs)
    }

    override fun getColor(@ColorRes resourceId: Int): Int {
        return ContextCompat.getColor(context, resourceId)
    }

    /**
     * Rounds the dimension to whole pixels, and any nonzero size gives at least 1.
     */
    override fun getDimensionPixelSize(@DimenRes resourceId: Int): Int {
        return resources.getDimensionPixelSize(resourceId)
    }

    override fun getDrawable(id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }

    /**
     * Takes no argument and always returns the array_signature_type array.
     */
    override fun getStringArray(): Array<String> {
        return resources.getStringArray(R.array.array_signature_type)
    }

    override fun getDimension(): Int {
        return ContextCompat.getColor(context, R.color.color_accent)
    }
}
