package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.list.core.row.Row

/**
 * Filter for [Row] with limit description data.
 * Receiver parameters: {@param it [Row] } - row.
 *  Результат {@return [Boolean] } - row id is limit_description or not.
 */
internal object LimitDescriptionFilter : (Row) -> Boolean {
    /**
     * Exact match only; this is the id of the how-to-pay row.
     */
    override fun invoke(it: Row) = it.id == "limit_description"
}
