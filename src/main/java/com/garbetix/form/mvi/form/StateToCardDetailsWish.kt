/*
 * On each form state, asks the card details feature for details of every card the form holds.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.model.Field
import com.garbetix.form.mvi.cardDetails.CardDetailsFeature

internal class StateToCardDetailsWish(private val binder: FormBinder) :
    (FormFeature.State) -> CardDetailsFeature.CardDetailsWish? {

    override operator fun invoke(state: FormFeature.State): CardDetailsFeature.CardDetailsWish? {
        // Only CARD fields with a non-null value count; with none, an empty list is still sent.
        val cardFields = state.fields
            .filter { it.type == Field.Type.CARD }
            .mapNotNull { it.value }
        return CardDetailsFeature.CardDetailsWish.RequestCardDetails(ArrayList(cardFields))
    }
}
