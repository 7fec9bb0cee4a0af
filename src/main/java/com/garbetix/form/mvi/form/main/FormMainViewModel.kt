/*
 * Button label plus one of three states: enabled, disabled or invisible.
 */
package com.garbetix.form.mvi.form.main

class FormMainViewModel(
    val buttonLabel: String,
    val buttonEnabled: ButtonState
) {
    enum class ButtonState {
        ENABLED, DISABLED, INVISIBLE
    }
}
