/*
 * Binds a NotificationRow to a NotificationView in a delegate-based list. isForItem picks rows by
 * type, createViewHolder builds the view in code from the parent's context, and bindRow maps the
 * row's Data onto the view's Data, applies margins and wires up the button callback.
 */
package ru.zenrolio.ui.delegates

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenrolio.list.core.adapter.DelegateBaseAdapter
import ru.zenrolio.ui.databinding.ViewNotificationBinding
import ru.zenrolio.ui.extensions.setMargins
import ru.zenrolio.ui.views.NotificationView

class NotificationDelegate : DelegateBaseAdapter.DelegateVH<NotificationRow, NotificationDelegate.VH>() {

    override fun createViewHolder(parent: ViewGroup): VH = VH(view = NotificationView(parent.context))

    override fun isForItem(row: Any): Boolean = row is NotificationRow

    override fun bindRow(holder: VH, row: NotificationRow) {
        val data = row.data
        // This is a hard cast: a binding root of any other type throws ClassCastException here.
        val view = holder.binding.root as NotificationView
        view.setData(
            data = NotificationView.Data(
                titleText = data.titleText,
                descriptionText = data.descriptionText,
                descriptionStyle = data.descriptionStyle,
                buttonText = data.buttonText,
                backgroundColor = data.backgroundColor,
                icon = data.icon,
                buttonTextStyle = data.buttonTextStyle,
                titleStyle = data.titleStyle,
                hasElevation = data.hasElevation
            )
        )

        // Only marginTop is required in the row data; start, end and bottom are nullable and go to
        // setMargins unchanged.
        view.setMargins(
            top = data.marginTop,
            start = data.startMarginInPx,
            end = data.endMarginInPx,
            bottom = data.bottomMarginInPx,
        )

        // The handler is replaced on every bind, so a recycled view never keeps an earlier row's
        // callback; a null callback makes the click do nothing.
        view.onButtonClick = {
            (data.actionButtonClickedCallback?.callback as (() -> Unit)?)?.invoke()
        }
    }


    class VH(
        view: NotificationView
    ) : DelegateBaseAdapter.VH(view) {

        val binding: ViewNotificationBinding by viewBinding(ViewNotificationBinding::bind)
    }
}
