/*
 * Wraps a link listener so each clicked URL is passed on first, and the dialog is dismissed only
 * afterwards.
 */
package com.garbetix.form.view

import androidx.appcompat.app.AlertDialog

internal class LinkClickHandler(
    private val linkClickListener: (String) -> Unit,
    private val dialog: AlertDialog
) : (String) -> Unit {
    override fun invoke(url: String) {
        linkClickListener(url)
        dialog.dismiss()
    }
}
