/*
 * Passes each description string straight to showAddEmailDialog, unchanged, as a function object.
 */
package com.garbetix.form.mvi.result.compose

private class ShowAddEmailDescriptionCallback(
    private val showAddEmailDialog: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(description: String) {
        showAddEmailDialog(description)
    }
}
