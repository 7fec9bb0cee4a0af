package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData
import ru.zenrolio.ui.R

/**
 * Адаптерная дата для отображения плашки ожидания скоринга
 *
 * @param viewType int идентификатор типа вью
 * @param data [Data] дата/входные параметры/публичное состояние [Row]
 */

class PaymentsPendingScoringRow(private val viewType: Int, val data: Data) : Row {
	/**
	 * The key is a constant shared by all instances, so each such row reports the same id.
	 */
	private val rowKey: Any = "row_id_subscription_banner"

	/**
	 * The hash depends only on viewType, so changing Data alone leaves it unchanged.
	 */
	override val hash: Int get() = viewType
	override val id: Any get() = rowKey

	/**
	 * Входные данные/дата для [Row]
	 */
	data class Data(
		val imageResource: Int = R.drawable.ic_flag_big_48_176,
		val descriptionText: String,
		val onClickCallback: RowCallback<*>? = null,
		val horizontalOffset: Int?
	) : RowData()
}
