/*
 * Builds the feature's action stream. It first emits one Initial action made from the
 * constructor's request type, params, identifiers and available types. It then emits every result
 * the keyed relay produces, each mapped to a ProcessAsyncActionResult.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.ActionRequest
import com.garbetix.form.KeyedRequestRelay
import com.garbetix.form.KeyedRequestRelay.KeyedResult
import com.garbetix.form.di.AdditionalParams
import com.garbetix.form.model.Form
import com.garbetix.form.model.RequestType
import com.garbetix.form.mvi.form.FormFeature.Action2

import io.reactivex.Observable

internal class ActionsObservableSource(
    private val requestType: String,
    private val params: AdditionalParams,
    private val identifiers: Map<String, String>,
    private val availableTypes: List<String>,
    private val actionsHolder: KeyedRequestRelay<String, ActionRequest, Form>
) : () -> Observable<Action2> {
    // Emits the initial action, followed by the results of async action requests.
    override fun invoke(): Observable<Action2> {
        // Each available type string is wrapped in a RequestType in list order, so an empty list
        // gives an empty list.
        val firstElement: Observable<Action2> =
            Observable.just(
                Action2.Initial(
                    requestType,
                    params,
                    identifiers,
                    availableTypes.map { RequestType(it) }
                )
            )
        // concatWith subscribes to the relay only after the single Initial item completes, so
        // Initial is always the first element.
        return firstElement
            .concatWith(
                Observable.wrap(actionsHolder)
                    .map { it.toEffect() }
            )
    }

}

/**
 * Copies key, request, result and throwable one to one, so each relay emission becomes exactly one
 * action.
 */
private fun KeyedResult<String, ActionRequest, Form>.toEffect(): FormFeature.Action2.ProcessAsyncActionResult {
    return FormFeature.Action2.ProcessAsyncActionResult(
        key,
        request,
        result,
        throwable
    )
}
