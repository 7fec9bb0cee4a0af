/*
 * Row model for TypeMerchantDelegate with optional online and offline labels and optional pixel
 * margins; hash returns the caller-supplied hashcode.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData

class TypeMerchantRow(
  val hashcode: Int,
  val data: Data
) : Row {
    override val hash: Int get() = hashcode

  /**
   * Every instance has this same id, whatever its data.
   */
  override val id: Any = "ROW_ID_TYPE_MERCHANT"

  data class Data(
    val typeOnline: String? = null,
    val typeOffline: String? = null,
    val marginTopInPx: Int? = null,
    val marginStartInPx: Int? = null,
    val marginEndInPx: Int? = null,
    val marginBottomInPx: Int? = null
  ) : RowData()
}
