/*
 * Renders the caller-supplied second button label as row text, upper-cased when the caps flag is
 * set. An empty label yields empty text.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class ScreenContentButtonsSecondText(
    private val secondButton: String,
    private val textAllCaps: Boolean,
) {
    @Composable
    operator fun RowScope.invoke() {
        var buttonSecond = secondButton
        if (textAllCaps) {
            // Case mapping here does not depend on the locale; for example, "ok" becomes "OK".
            buttonSecond = buttonSecond.uppercase()
        }
        Text(
            text = buttonSecond,
        )
    }
}
