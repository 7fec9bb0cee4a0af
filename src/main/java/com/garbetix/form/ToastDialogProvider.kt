/*
 * Fills the add-email dialog role with a long toast showing the description, using the fragment's
 * context.
 */
package com.garbetix.form

import android.widget.Toast
import androidx.fragment.app.Fragment

class ToastDialogProvider : AddEmailDialogProvider {
    override fun show(fragment: Fragment, description: String) {
        val context = fragment.context
        Toast.makeText(context, description, Toast.LENGTH_LONG).show()
    }
}
