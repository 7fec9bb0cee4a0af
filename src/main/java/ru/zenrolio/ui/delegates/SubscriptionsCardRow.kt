/*
 * Models a subscription card row: a caller-supplied id and hash, plus Data with the subscription
 * status, optional texts for turn-on and hide buttons, and their callbacks.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback

data class SubscriptionsCardRow(
    override val id: Any?,
    val hashcode: Int,
    val data: Data,
) : Row {
    /**
     * Returns the hashcode passed in, not one computed from data.
     */
    override val hash: Int get() = hashcode


    data class Data(
        val status: ru.zenrolio.subscriptions.impl.data.repository.model.SubscriptionStatus,
        val title: String? = null,
        val description: String? = null,
        val buttonTextTurnOn: String? = null,
        val buttonTextHide: String? = null,
        val turnOnClickedCallback: RowCallback<*>? = null,
        val hideClickedCallback: RowCallback<*>? = null,
    )
}
