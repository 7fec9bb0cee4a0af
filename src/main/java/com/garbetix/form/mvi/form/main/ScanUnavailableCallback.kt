/*
 * Callback for an unavailable camera scan: shows the "unavailable" error dialog on the fragment.
 */
package com.garbetix.form.mvi.form.main

import com.garbetix.form.R

class ScanUnavailableCallback(
    private val fragment: FormMainListFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showErrorDialog(R.string.scan_card_unavailable_exception_text)
    }

}
