/*
 * Declares how a fragment shows an add-email dialog with a description, plus its string keys.
 */
package com.garbetix.form

import androidx.fragment.app.Fragment

interface AddEmailDialogProvider {
    fun show(
        fragment: Fragment,
        description: String
    )

    companion object {
        const val ADD_EMAIL_DIALOG_KEY = "ADD_EMAIL_DIALOG_KEY"
        const val ADD_EMAIL_DIALOG_DESCRIPTION_KEY = "ADD_EMAIL_DIALOG_DESCRIPTION_KEY"
    }
}
