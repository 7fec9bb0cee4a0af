/*
 * Loads a drawable resource through the current Compose context and converts it to an ImageBitmap
 * for Compose painting.
 */
package com.garbetix.form

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap

@Composable
internal fun loadImageBitmap(resId: Int): ImageBitmap {
    // A resId that resolves to no drawable throws NullPointerException instead of returning null.
    return AppCompatResources.getDrawable(LocalContext.current, resId)
        ?.toBitmap()?.asImageBitmap() ?: throw NullPointerException("Drawable is null")
}
