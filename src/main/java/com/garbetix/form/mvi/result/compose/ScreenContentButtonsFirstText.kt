/*
 * Renders the close button's label inside a row, reading it from string resources and upper-casing
 * it when the caps flag is set.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbetix.form.R

private class ScreenContentButtonsFirstText(
    private val textAllCaps: Boolean,
) {
    @Composable
    operator fun RowScope.invoke() {
        var buttonClose = stringResource(R.string.stmt_button_close)
        if (textAllCaps) {
            // String.uppercase() uses the invariant locale, so the result does not depend on the
            // device's language.
            buttonClose = buttonClose.uppercase()
        }
        Text(
            text = buttonClose,
        )
    }
}
