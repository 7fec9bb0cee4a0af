/*
 * Describes one list row that carries a list of cards and an optional callback, with a hash
 * supplied by the caller and a fixed id.
 */
package ru.zenrolio.ui.delegates

import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

class ListCardsVariantsForSignUpRow(
    val hashcode: Int,
    val data: Data,
) : Row {
    override val hash: Int get() = hashcode


    override val id: Any = "CARDS_VARIANTS_FOR_SIGNUP_ROW"

    data class Data(
        val listCards: List<*>,
        val visibleCurrentCardCallback: RowCallback<*>?
    ) : RowData()
}
