/*
 * Holds a Compose text field's text together with its selection range.
 */
package com.garbetix.form

import androidx.compose.ui.text.TextRange

sealed class ComposeInputStates {

    data class InputState(
        val text: String,
        val selection: TextRange,
    )
}
