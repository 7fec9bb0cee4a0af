/*
 * Sealed event type for the form's main page, with one singleton case.
 */
package com.garbetix.form

/**
 * What the form's main page sends: its one button was pressed.
 */
sealed class FormMainUiEvent {
    object Default : FormMainUiEvent()
}
