/*
 * Carries a spannable-text row: the SpannableString serves as its id, viewType as its hash, and
 * Data holds text, style, margins, offsets and an optional click callback.
 */
package ru.zenrolio.ui.delegates

import android.text.SpannableString
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

class TextSpanSupportRow(
    spannableString: SpannableString,
    val viewType: Int,
    val data: Data,
) : Row {
    override val hash: Int get() = hashcode

    val hashcode: Int
        get() = viewType

    /**
     * The constructor string is kept only as id; the displayed text comes from data.text.
     */
    override val id: Any = spannableString

    data class Data(
        val text: CharSequence,
        val styleResId: Int?,
        val topMargin: Int?,
        val startMargin: Int?,
        val bottomMargin: Int?,
        val endMargin: Int?,
        val verticalOffset: Int = 0,
        val horizontalOffset: Int = 0,
        val onClickedCallback: RowCallback<*>? = null,
    ) : RowData()
}
