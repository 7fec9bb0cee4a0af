/*
 * Builds a KeyedRequestRelay whose handler turns each ActionRequest into a Single of the resulting
 * Form, with FormProvider resolved once and captured by the handler.
 */
package com.garbetix.form.di

import com.garbetix.form.ActionRequest
import com.garbetix.form.KeyedRequestRelay
import com.garbetix.form.model.Form
import com.garbetix.form.providers.FormProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.rxSingle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The async-action relay: each request applies its action through the FormProvider. The caller's
 * container owns the relay's disposal.
 */
internal class KeyedRequestRelayDefinition(
  private val disposableContainer: CompositeDisposable,
) : Function2<Scope, ParametersHolder, KeyedRequestRelay<String, ActionRequest, Form>> {
  override fun invoke(scope: Scope, params: ParametersHolder): KeyedRequestRelay<String, ActionRequest, Form> {
    // Resolved when the definition runs, so a missing FormProvider binding fails here rather than
    // on the first request.
    val storage = scope.get<FormProvider>()
    // Single.timer(0) defers each storage call until subscription, and RxJava runs it on the
    // computation scheduler rather than the subscriber's thread.
    return KeyedRequestRelay<String, ActionRequest, Form> { request ->
      Single.timer(0, TimeUnit.MILLISECONDS)
          .flatMap {
            // Disposing the subscription cancels the coroutine running the suspend storage call.
            rxSingle {
              // Passes the request's data in the provider's order with no attachments and null
              // parameters as an empty map; a null Form fails the Single with
              // IllegalStateException rather than completing empty.
              storage.apply(
                  request.requestType,
                  request.action.type,
                  request.parameters.orEmpty(),
                  request.identifiers,
                  request.note,
                  request.createdAt,
                  emptyList()
              ) ?: throw IllegalStateException("No form in the answer")
            }
          }
    }.also { disposableContainer.add(it) }
  }
}
