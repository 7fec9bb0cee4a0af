/*
 * Wraps a coordinate callback as a function object, so each reported LayoutCoordinates value
 * reaches it unchanged, with no filtering or caching.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.ui.layout.LayoutCoordinates

private class ScreenContentScrollableCoordinates(
    private val onActionTemplateCoordinatesUpdated: (LayoutCoordinates) -> Unit,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        onActionTemplateCoordinatesUpdated.invoke(coordinates)
    }
}
