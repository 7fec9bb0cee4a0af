/*
 * Immutable record of one past operation: when it happened, whether it succeeded, its amount as
 * text, and an image.
 */
package com.garbetix.form.model

import java.time.OffsetDateTime

data class History(
    val operationId: String,
    val operationDateTime: OffsetDateTime,
    val state: State,
    val amount: String,
    val currency: String,
    val currencyInfo: CurrencyInfo,
    val imageUrl: String?,
    val imageName: String,
) {
    enum class State {
        SUCCESS,
        ERROR,
    }

    /**
     * Pairs a currency code with the symbol shown for it.
     */
    data class CurrencyInfo(
        val code: String,
        val symbol: String,
    )
}
