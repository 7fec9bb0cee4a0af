/*
 * Adapts an optional coordinates listener into a non-null (LayoutCoordinates) -> Unit; when the
 * wrapped listener is null, each call does nothing.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.ui.layout.LayoutCoordinates

private class ActionTemplateCoordinatesCallback(
    private val onActionTemplateCoordinatesUpdated: ((LayoutCoordinates) -> Unit)?
) : (LayoutCoordinates) -> Unit {

    override fun invoke(actionTemplateCoordinates: LayoutCoordinates) {
        onActionTemplateCoordinatesUpdated?.invoke(actionTemplateCoordinates)
    }
}
