package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.list.core.row.Row

/**
 * Filter for [Row] with info tips step data.
 * Receiver parameters: {@param it [Row] } - row.
 *  Результат {@return [Boolean] } - row id starts with info_tips_step or not.
 */
internal object InfoTipsStepFilter : (Row) -> Boolean {
    /**
     * Ids of other types never match; any String id beginning with the prefix does.
     */
    override fun invoke(it: Row): Boolean = it.id is String && (it.id as String).startsWith("info_tips_step")
}
