/*
 * Describes a list row for a checkbox with text: it carries an id, a row type number and a Data
 * payload holding the text, optional nested rows, callbacks, margins, checked and expanded flags,
 * text style and checkbox scale.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.R

class CheckboxWithTextRow(
   override val id: String?,
   val rowType: Int,
   val data: Data,
) : Row {

   /**
    * The hash comes only from rowType, so rows of the same type share a hash whatever their data.
    */
   override val hash: Int
      get() = rowType

   data class Data(

      val text: String,
      val expandedRows: List<Row>? = null,
      val onLinkClick: ((String) -> Unit)? = null,
      val onCheckedChange: ((Boolean?) -> Unit)? = null,
      val marginTop: Int = 0,
      val marginStart: Int? = null,
      val marginEnd: Int? = null,
      val marginBottom: Int = 0,
      val isChecked: Boolean = false,
      val isExpanded: Boolean = false,
      val textStyle: Int = R.style.TextAppearance_Plait_Check_Box,
      val checkBoxScaleX: Float = 0.5f,
      val checkBoxScaleY: Float = 0.5f,
   ) : RowData()
}
