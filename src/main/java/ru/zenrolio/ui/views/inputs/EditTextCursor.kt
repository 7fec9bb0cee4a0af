/*
 * Sealed root of the cursor options passed to InputView.setEditTextCursor.
 */
package ru.zenrolio.ui.views.inputs

sealed class EditTextCursor
