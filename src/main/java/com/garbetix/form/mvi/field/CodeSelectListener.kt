/*
 * Turns a tap on a country row into a fragment result under the dialog's request key, carrying the
 * row id as CODE_RESULT, then closes the dialog.
 */
package com.garbetix.form.mvi.field

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.garbetix.form.ListItem
import com.garbetix.form.ListItem2
import com.garbetix.form.adapter.DelegateBaseAdapter

internal class CodeSelectListener(
    private val fragment: CountryCodeDialogFragment
) : DelegateBaseAdapter.EventListener2<ListItem> {

    override fun onEvent(row: ListItem, position: Int, event: DelegateBaseAdapter.Event2, view: View?) {
        // Rows of any other ListItem type are ignored, so nothing is sent and the dialog stays
        // open.
        if (row !is ListItem2) {
            return
        }

        val result = Bundle()
        result.putString("CODE_RESULT", row.id)
        fragment.setFragmentResult(fragment.args.requestKey, result)
        fragment.dismissAllowingStateLoss()
    }
}
