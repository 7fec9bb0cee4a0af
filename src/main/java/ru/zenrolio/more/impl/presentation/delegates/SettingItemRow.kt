/*
 * Row model for the push-notification setting: a fixed id, a caller-chosen viewType used as the
 * hash, and Data with text, switch state and callback.
 */
package ru.zenrolio.more.impl.presentation.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData

internal class SettingItemRow(val viewType: Int, val data: Data) : Row {
    /**
     * Every instance shares this id, so such rows differ only by hash.
     */
    private val rowId = "PUSH_NOTIFICATIONS_ROW_ID"
    override val id: Any
        get() = rowId

    override val hash: Int get() = viewType

    data class Data(
        val text: String,
        val isPushEnabled: Boolean,
        val onSwitchChangedCallback: ((Boolean, () -> Unit, (Boolean) -> Unit) -> Unit)?
    ) : RowData()
}
