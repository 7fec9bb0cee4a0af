/*
 * Packages one action button's icon, text, click handler, modifier and optional coordinates
 * callback as a @Composable () -> Unit, so the button can be passed around as content. Invoking it
 * forwards each stored value unchanged to showActionButton, a null callback included.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.LayoutCoordinates

private class ActionButtonContent(
    private val icon: ImageBitmap,
    private val text: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val onActionTemplateCoordinatesUpdated: ((LayoutCoordinates) -> Unit)?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        showActionButton(
            icon = icon,
            text = text,
            onClick = onClick,
            modifier = modifier,
            onActionTemplateCoordinatesUpdated = onActionTemplateCoordinatesUpdated
        )
    }
}
