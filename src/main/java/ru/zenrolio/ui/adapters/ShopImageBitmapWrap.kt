/*
 * Holds a single Bitmap as a data class value.
 */
package ru.zenrolio.ui.adapters

import android.graphics.Bitmap

data class ShopImageBitmapWrap(
    val bitmap: Bitmap,
)
