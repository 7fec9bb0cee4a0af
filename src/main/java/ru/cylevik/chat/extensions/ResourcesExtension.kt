/*
 * Resolves a theme attribute, following references, to its resource id. The result is 0 when
 * nothing was resolved.
 */
package ru.cylevik.chat.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

fun resolveAttributeResId(@AttrRes attrResId: Int, context: Context): Int {
    val typedValue = TypedValue()

    context.theme.resolveAttribute(attrResId, typedValue, true)

    return typedValue.resourceId
}
