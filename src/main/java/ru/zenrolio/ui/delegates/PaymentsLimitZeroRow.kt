package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

/**
 * Адаптерная дата для отображения "блока
 * с основной информацией о твоём текущем лимите и имеющейся на данный момент задолженности"
 *
 * @param viewType int идентификатор типа вью
 * @param data [Data] дата/входные параметры/публичное состояние [Row]
 */

class PaymentsLimitZeroRow(
	private val viewType: Int,
	val data: Data,
) : Row {
	/**
	 * The key is a constant, so every instance of this row reports the same id.
	 */
	private val rowKey: Any = "limit_zero_block"

	/**
	 * The hash depends only on viewType. Rows with different Data but the same viewType return
	 * equal hashes.
	 */
	override val hash: Int get() = viewType
	override val id: Any get() = rowKey

	/**
	 * Входные данные/дата для [Row]
	 */
	data class Data(
		val limitValue: String,
		val spentValue: String,
		val title: String,
		val whyZeroText: String,
		val onWhyZeroClickCallback: RowCallback<*>?,
		val horizontalMargin: Int?,
		val verticalMargin: Int?,
		val horizontalPadding: Int?
	) : RowData()
}
