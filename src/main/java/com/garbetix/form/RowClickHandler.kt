/*
 * Turns events from the form's list rows into actions on a FieldFragment. It picks the handling by
 * the item's type and, for most types, also by the event type, then emits a
 * FormEffect.ValueChanged with the chosen value, or a query with the link for a description link.
 * A ProductRow reacts to any event; items of other types and unmatched events are ignored.
 */
package com.garbetix.form

import android.view.View
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.adapter.delegate.DescriptionDelegate
import com.garbetix.form.adapter.delegate.DescriptionRow
import com.garbetix.form.mvi.field.FieldFragment

internal class RowClickHandler(
    private val fragment: FieldFragment,
) : DelegateBaseAdapter.EventListener2<ListItem> {

    override fun onEvent(
        item: ListItem,
        position: Int,
        event: DelegateBaseAdapter.Event2,
        view: View?,
    ) {
        when (item) {
            is ListItem2 -> {
                if (event is DelegateBaseAdapter.DefaultEvent) {
                    // Clicking an already checked ListItem2 sends an empty value, clearing the
                    // choice; otherwise its id, with null turned into an empty string, is sent
                    // with its other field values converted to strings and the third argument set
                    // to true.
                    if (item.data.checked == true) {
                        fragment.emitAction(
                            FormEffect.ValueChanged("")
                        )
                    } else {
                        fragment.emitAction(
                            FormEffect.ValueChanged(
                                item.id.orEmpty(),
                                item.data.otherFieldsValues.entries.associate { (k, v) -> k.toString() to v.toString() },
                                true,
                            )
                        )
                    }
                }
            }

            is HeaderRow ->
                if (event is DelegateBaseAdapter.DefaultEvent) {
                    // Only a DefaultEvent counts for a header; other events from a header row are
                    // ignored.
                    fragment.emitAction(
                        FormEffect.ValueChanged(item.id, keepOpen = true)
                    )
                }

            is ProductRow -> fragment.emitAction(
                FormEffect.ValueChanged(item.id.toString())
            )

            is ChipsRow ->
                if (event is ChipRowDelegate.ChipRowItem) {
                    // The chip's own text, not the row id, becomes the value.
                    fragment.emitAction(
                        FormEffect.ValueChanged(event.text)
                    )
                }

            is DescriptionRow ->
                if (event is DescriptionDelegate.DescriptionLinkAction) {
                    // A link tap in a description row sends a query instead of a value change.
                    fragment.emitQuery(event.link)
                }
        }
    }

}
