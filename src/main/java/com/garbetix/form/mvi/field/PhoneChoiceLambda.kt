/*
 * Turns a list of phone numbers into the field value. An empty list does nothing, a single number
 * goes straight to the subject, and several open a single-choice dialog whose pick comes back to
 * the fragment.
 */
package com.garbetix.form.mvi.field

import com.garbetix.form.FormEffect
import com.garbetix.form.adapter.delegate.SingleChoiceRow
import com.garbetix.form.core.singleChoiceDialog.SingleChoiceDialog

internal class PhoneChoiceLambda(private val fragment: FieldFragment) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        with(fragment) {
            when {
                list.isEmpty() -> return
                list.size == 1 -> subject.onNext(FormEffect.ValueChanged(list.first()))
                else -> {
                    // Registered before the dialog is shown, under the same request key the dialog
                    // is given, so its result reaches FieldResultListener while the fragment's
                    // lifecycle allows delivery.
                    childFragmentManager.setFragmentResultListener(
                        "PHONE_CHOICE_REQUEST_KEY", fragment, FieldResultListener(fragment, 0)
                    )

                    SingleChoiceDialog.show(
                        SingleChoiceDialog.Arguments(
                            "PHONE_CHOICE_REQUEST_KEY",
                            null,
                            list.mapIndexed { index, phone ->
                                val data = SingleChoiceRow.Data(phone, -1)
                                // Each row's id is its list index as text, so the third phone gets
                                // "2"; the hash code of its data is passed alongside it.
                                SingleChoiceRow(
                                    index.toString(),
                                    data.hashCode(),
                                    data
                                )
                            },
                            formTheme.dialogLargeCornerRadius
                        ),
                        childFragmentManager
                    )
                }
            }
        }
    }
}
