/*
 * Row model for TextWithRightArrowDelegate: the id and a caller-supplied hash identify the row,
 * and Data holds what the view shows, the click callback and optional pixel margins.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback

data class TextWithRightArrowRow(
  override val id: String,
  val hashcode: Int,
  val data: Data
) : Row {
    /**
     * Returns the constructor's hashcode unchanged; it is not computed from data.
     */
    override val hash: Int get() = hashcode


  data class Data(
    val text: String,
    /** ID стиля, который будет использоваться */
    val styleIdForText: Int? = null,
    val price: String,
    val needLineAfter: Boolean,
    val onItemClickedCallback: RowCallback<*>? = null,
    val startMarginInPx: Int? = null,
    val endMarginInPx: Int? = null,
    val topMarginInPx: Int? = null,
    val bottomMarginInPx: Int? = null
  )
}
