/*
 * Turns a row tap in the single-choice list into a fragment result and then closes the dialog.
 */
package com.garbetix.form.core.singleChoiceDialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.garbetix.form.ListItem
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.adapter.delegate.SingleChoiceRow

class RowClickListener(private val dialog: SingleChoiceDialog) :
    DelegateBaseAdapter.EventListener2<ListItem> {

    override fun onEvent(item: ListItem, position: Int, event: DelegateBaseAdapter.Event2, view: View?) {
        // Any event kind on a SingleChoiceRow counts as a choice, and other item types are
        // ignored.
        if (item !is SingleChoiceRow) return

        dialog.setFragmentResult(
            dialog.args.requestKey,
            Bundle().apply {
                // The row is looked up by id in the dialog arguments and the first match wins; if
                // none matches, null is stored under RESULT_PARAM.
                putParcelable(SingleChoiceDialog.RESULT_PARAM, dialog.args.items.firstOrNull { it.id == item.id })
            }
        )
        dialog.dismissAllowingStateLoss()
    }
}
