/*
 * Camera scan failure callback: shows the scan error dialog on the fragment.
 */
package com.garbetix.form.mvi.form.main

import com.garbetix.form.R

class ScanErrorCallback(
    private val fragment: FormMainListFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showErrorDialog(R.string.scan_card_exception_text)
    }
}
