/*
 * Captures the second button's label, both button click handlers, the caps flag and a modifier.
 * Its composable invoke passes them straight to renderButtons.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ScreenContentButtonsContent(
    private val secondButton: String,
    private val onButtonCloseClick: () -> Unit,
    private val onButtonSecondClick: () -> Unit,
    private val textAllCaps: Boolean,
    private val modifier: Modifier,
) {
    /**
     * Holds no state, so each recomposition simply repeats the same call.
     */
    @Composable
    operator fun invoke() {
        renderButtons(
            secondButton = secondButton,
            onButtonCloseClick = onButtonCloseClick,
            onButtonSecondClick = onButtonSecondClick,
            textAllCaps = textAllCaps,
            modifier = modifier,
        )
    }
}
