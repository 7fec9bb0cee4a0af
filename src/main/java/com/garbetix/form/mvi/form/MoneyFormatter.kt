/*
 * Formats a sum for a named field by rendering its plain decimal string through the actor's money
 * formatter and then appending a currency symbol taken from state.
 */
package com.garbetix.form.mvi.form

import java.math.BigDecimal

internal class MoneyFormatter(
    private val state: FormFeature.State,
    private val actor: FormFeature.ActorImpl
) : (String, BigDecimal) -> String {
    override fun invoke(fieldName: String, sum: BigDecimal): String {
        val currency = if (fieldName == "amountDestination") state.destinationSymbol else state.symbol
        val value = actor.moneyFormatter.fetchOrigin(sum.toPlainString())
        // trim removes the trailing space when the symbol is null, so 100 with no symbol gives
        // "100", not "100 ".
        return "$value ${currency.orEmpty()}".trim()
    }

}
