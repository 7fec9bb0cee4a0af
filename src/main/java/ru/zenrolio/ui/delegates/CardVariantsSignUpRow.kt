/*
 * Defines the row for CardVariantsSignUpDelegate, which carries the nested rows, theme, width mode
 * and margins.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowData

class CardVariantsSignUpRow(
    override val hash: Int,
    val data: Data,
) : Row {
    /**
     * Every instance carries the same fixed id. Only hash and data vary between rows.
     */
    override val id: String = "SPACE_ROW_ID"

    data class Data(
        val rows: List<Row>,
        val typeOfThemeCard: CardVariantsSignUpDelegate.TypeThemeOfCard,
        val isAlone: Boolean,
        val startMargin: Int?,
        val endMargin: Int?,
        val durationCardEndScreen: Int?
    ) : RowData()
}
