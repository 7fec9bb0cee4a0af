/*
 * Display goes through SpacedMoneyFormatter; fetch first strips ordinary and no-break spaces so
 * DecimalFormatter receives the number without grouping.
 */
package com.garbetix.form

/**
 * Sum fields: fetchOrigin shows a value grouped by three with a comma ("1234.5" gives "1 234,5"),
 * fetch turns the typed text back into the value sent ("1 234,5" gives "1234.5").
 */
class SumFormatter : Fetcher {

    private val moneyFormatter = SpacedMoneyFormatter()

    override fun fetch(value: String): String =
        DecimalFormatter().fetch(value.filterNot { it.isWhitespace() || it == '\u00A0' })

    override fun fetchOrigin(value: String): String = moneyFormatter.fetchOrigin(value)
}
