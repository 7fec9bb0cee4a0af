/*
 * Camera scan success callback: emits CardFilled for the field captured at construction, carrying
 * the string the scanner returns.
 */
package com.garbetix.form.mvi.form.main

import com.garbetix.form.FormEffect2

class ScanCardResultCallback(
    private val fragment: FormMainListFragment,
    private val scanCardForField: String
) : (String) -> Unit{

    override fun invoke(it: String) {
        fragment.emitAction(
            FormEffect2.CardFilled(
                scanCardForField,
                it,
                "",
                ""
            )
        )
    }
}
