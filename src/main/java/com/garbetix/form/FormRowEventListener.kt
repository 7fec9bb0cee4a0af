/*
 * Translates adapter events from rows of the main form list into FormEffect2 actions, each handed
 * to the fragment's emitAction. onEvent picks a branch first by the row's type, then by the
 * event's type. Each branch either yields exactly one action or returns early, so nothing is
 * emitted. A null row id also ends the call without an action. The one exception is the card scan
 * marker, which calls the fragment directly instead of emitting anything.
 */
package com.garbetix.form

import android.view.View
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.adapter.delegate.CheckboxDelegate
import com.garbetix.form.adapter.delegate.DescriptionDelegate
import com.garbetix.form.adapter.delegate.DescriptionRow
import com.garbetix.form.adapter.delegate.ExternalCardDelegate
import com.garbetix.form.mvi.form.main.FormMainListFragment

class FormRowEventListener(private val fragment: FormMainListFragment) :
    DelegateBaseAdapter.EventListener2<ListItem> {
    override fun onEvent(row: ListItem, position: Int, event: DelegateBaseAdapter.Event2, view: View?) {
        // The when is an expression, so every branch must produce the action passed to emitAction
        // or leave onEvent through return. Any unmatched row or event type is therefore dropped
        // without side effects.
        fragment.emitAction(when (row) {
            is RequestTypesRow -> {
                // Request-type rows react only to item clicks and forward the clicked index
                // carried by the event.
                if (event is RequestTypeDelegate.ItemClick) {
                    FormEffect2.PositionSelected(event.position)
                } else {
                    return
                }
            }

            is ProductsRow -> {
                when (event) {
                    is DelegateBaseAdapter.DefaultEvent -> FormEffect2.NamedAction(row.rowId)
                    is FormRowDelegate.RowItemType -> FormEffect2.Cancel
                    is PagerRowDelegate.ScrollPositionEvent -> {
                        // Scrolling the pager selects the item at the new page. getOrNull turns an
                        // out-of-range position into null, which falls to else and emits nothing.
                        // For example, with 3 products, position 3 returns without an action.
                        when (val value = row.data.products.getOrNull(event.position)) {
                            is ProductRow -> FormEffect2.FieldChanged(row.rowId, value.id)
                            is ExternalCardRowItem -> FormEffect2.CardFilled(
                                row.rowId,
                                number = value.data.number,
                                date = value.data.date,
                                cvv = value.data.cvv
                            )

                            else -> return
                        }
                    }

                    is ExternalCardDelegate.CardData -> FormEffect2.CardFilled(
                        row.rowId,
                        number = event.number,
                        date = event.expiry,
                        event.cvv
                    )

                    is ExternalCardDelegate.EmptyMarker -> {
                        // The fragment starts the card scan itself, no effect is emitted
                        fragment.onCardScanClicked(row.rowId)
                        return
                    }

                    else -> return
                }
            }

            is DataItem -> {
                when (event) {
                    is DelegateBaseAdapter.DefaultEvent -> FormEffect2.NamedAction(row.id)
                    else -> return
                }
            }

            is InfoRow -> {
                // Expanding always names the action after the row id. Hiding uses the second
                // label's name when present and falls back to the row id otherwise.
                when (event) {
                    is com.garbetix.form.adapter.delegate.SumDelegate.ExpandEvent -> FormEffect2.NamedAction(
                        row.id
                    )

                    is com.garbetix.form.adapter.delegate.SumDelegate.HideEvent -> FormEffect2.NamedAction(
                        row.data.secondLabel?.name ?: row.id
                    )

                    is com.garbetix.form.adapter.delegate.SumDelegate.LinkRowEvent -> FormEffect2.LinkOpened(
                        event.link
                    )

                    else -> return
                }
            }

            is FieldItem -> {
                // Because row.id ?: return stops the whole call, clicks and checkbox changes on
                // fields without an id emit nothing. A checkbox change sends its state as the
                // string "true" or "false".
                when (event) {
                    is DelegateBaseAdapter.DefaultEvent -> FormEffect2.NamedAction(row.id ?: return)
                    is CheckboxDelegate.CheckboxLinkAction -> FormEffect2.LinkOpened(event.link)
                    is CheckboxDelegate.CheckboxCheckedAction -> FormEffect2.FieldChanged(row.id ?: return, event.checked.toString())
                    else -> return
                }
            }

            is CardItem -> {
                when (event) {
                    is DelegateBaseAdapter.DefaultEvent -> FormEffect2.NamedAction(row.id.toString())
                    else -> return
                }
            }

            is SliderRow -> {
                // The slider's progress is sent as the selected index under the string form of the
                // row id.
                when (event) {
                    is ProgressDelegate.ProgressChangeEvent -> FormEffect2.FieldIndexSelected(
                        row.id.toString(),
                        event.progress
                    )

                    else -> return
                }
            }

            is DescriptionRow -> {
                when (event) {
                    is DescriptionDelegate.DescriptionLinkAction -> FormEffect2.LinkOpened(event.link)
                    else -> return
                }
            }

            is UriItem -> {
                when (event) {
                    is DelegateBaseAdapter.DefaultEvent -> FormEffect2.NamedAction(row.id.toString())
                    else -> return
                }
            }


            is BannerRow -> {
                // Both banner events are keyed by bannerId. A click becomes a named action, and
                // the placeholder event clears that banner's field.
                when (event) {
                    is DelegateBaseAdapter.DefaultEvent -> FormEffect2.NamedAction(row.bannerId)
                    is BannerDelegate.BannerPlaceholder -> FormEffect2.FieldCleared(row.bannerId)
                    else -> return
                }
            }

            is FileRow -> {
                // Only the swipe marker is handled, and only for rows whose rowId is not null.
                when (event) {
                    is SwipeCardDelegate.NoOpMarker -> FormEffect2.IdAction(row.rowId ?: return)
                    else -> return
                }
            }

            is ButtonItem -> {
                when (event) {
                    is DelegateBaseAdapter.DefaultEvent -> FormEffect2.ById(row.id ?: return)
                    else -> return
                }
            }

            else -> return
        })
    }
}
