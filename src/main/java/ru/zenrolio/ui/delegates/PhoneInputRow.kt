/*
 * Every PhoneInputRow has a null id and a constant hash of 0, so no two such rows differ by
 * identity or hash.
 */
package ru.zenrolio.ui.delegates

import androidx.annotation.ColorInt
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData

/**
 * Адаптерная дата для отображения блока предзаполнения номера телефона
 * */
class PhoneInputRow(val data: Data) : Row {
	override val id: Any? get() = null
	override val hash: Int get() = 0

	data class Data(
        val format: String?,
        @ColorInt val hintColor: Int,
		val notifyPhoneFieldChanged: ((checkNetworkOperator: Boolean) -> Unit)?,
		val predefinedAction: Boolean? = null
	) : RowData()
}
