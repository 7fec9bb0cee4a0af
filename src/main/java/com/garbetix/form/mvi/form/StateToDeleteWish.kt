/*
 * On every form state, passes the request type, template id, active subscription id and identifier
 * map to the delete feature, so it always works from the current form.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.mvi.delete.DeleteFeature

internal object StateToDeleteWish: (FormFeature.State) -> DeleteFeature.Wish.SetFormAction? {

    override fun invoke(state: FormFeature.State): DeleteFeature.Wish.SetFormAction? =
        DeleteFeature.Wish.SetFormAction(
            requestType = state.requestType,
            requestTemplemateId = state.requestParams.additional.templateId(),
            activeSubscriptionId = state.requestParams.additional.activeSubscriptionId,
            identifiers = state.identifiers.map
        )
}
