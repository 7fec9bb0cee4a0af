/*
 * Forwards a close handler and a modifier to renderToolbarClose from a composable invoke, adding
 * no behavior of its own.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ToolbarCloseContent(
    private val onCloseClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        renderToolbarClose(
            onCloseClick = onCloseClick,
            modifier = modifier,
        )
    }
}
