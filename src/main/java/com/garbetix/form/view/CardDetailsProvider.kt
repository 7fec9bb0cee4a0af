/*
 * Declares Rx Single sources of card display data: bank and payment system icon URLs looked up by
 * a card number prefix, and the full list of external cards with their bank, payment system,
 * masking parts, expiry and hidden flag.
 */
package com.garbetix.form.view

import androidx.annotation.DrawableRes
import io.reactivex.Single

interface CardDetailsProvider {

    data class CardDetails(
        val bankIconUrl: String?,
        val paymentSystemIconURL: String?
    )

    data class ExternalCardDetails(
        val cardId: String,
        val bankName: String,
        val bankIconUrl: String?,
        @DrawableRes
        val paymentSystemIcon: Int?,
        val paymentSystemName: String,
        val prefix: String,
        val suffix: String,
        val expired: String,
        val hidden: Boolean
    )

    fun getCardDetails(prefix: String): Single<CardDetails>

    fun getExternalCards(): Single<List<ExternalCardDetails>>

}
