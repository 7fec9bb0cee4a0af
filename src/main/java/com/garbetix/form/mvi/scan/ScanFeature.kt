/*
 * Turns wishes into scan and form effects, folds them into State, and reports scan results and
 * errors as one-off News. Wishes go unchanged to ActorImpl, which returns a stream of effects.
 * ScanReducer applies each effect to State, and ScanNewsPublisher maps effects to News.
 * SetFormAction stores the form and then asks the provider whether scanning is supported for it.
 * StartScanAction scans the stored form between a started effect and a completed effect, which
 * switch progress on and off. A scan started before any form is set ends without a result.
 */
package com.garbetix.form.mvi.scan

import com.badoo.mvicore.feature.BaseFeature
import com.garbetix.form.ExceptionParserProvider
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.mvi.form.ClientMessageError
import com.garbetix.form.providers.DocumentScanProvider
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class ScanFeature(
    actor: (ScanFeature.State, ScanFeature.Wish) -> Observable<out ScanFeature.ScanEffect>,
    reducer: (ScanFeature.State, ScanFeature.ScanEffect) -> ScanFeature.State,
    newsPublisher: (ScanFeature.Wish, ScanFeature.ScanEffect, ScanFeature.State) -> ScanFeature.News?,
) : BaseFeature<ScanFeature.Wish, ScanFeature.Wish, ScanFeature.ScanEffect, ScanFeature.State, ScanFeature.News>(
    initialState = State(progress = false, formState = null, availability = null),
    bootstrapper = null,
    wishToAction = { it },
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher,
) {

    sealed class Wish {
        object StartScanAction : Wish()
        data class SetFormAction(val requestType: String, val fields: Map<String, String>) : Wish()
    }

    sealed class ScanEffect {
        object ScanStartedEffect : ScanEffect()
        object ScanCompletedEffect : ScanEffect()
        data class SetForm(val formState: DocumentScanProvider.FormState?) : ScanEffect()
        data class SetAvailabilityEffect(val availability: DocumentScanProvider.OperationAvailability) : ScanEffect()
        data class SetScanResult(val fields: Map<String, String>) : ScanEffect()
        data class ErrorEffect(val throwable: Throwable) : ScanEffect()
    }

    sealed class News {
        data class ErrorNews(val title: String?, val message: String?) : News()
        data class SetScanResultNews(val fields: Map<String, String>) : News()
    }

    data class State(
        val progress: Boolean,
        val formState: DocumentScanProvider.FormState?,
        val availability: DocumentScanProvider.OperationAvailability?,
    ) {

        /**
         * Computed once per immutable State. Only the Supported case counts, so a null
         * availability (no form set yet) gives false.
         */
        val isAvailable: Boolean by lazy {
            availability is DocumentScanProvider.OperationAvailability.Supported
        }

    }

    class ActorImpl(
        private val documentScanProvider: DocumentScanProvider,
        val logger: HierarchyLogger?,
        private val mainThreadScheduler: Scheduler,
    ) : (ScanFeature.State, ScanFeature.Wish) -> Observable<out ScanFeature.ScanEffect> {

        override fun invoke(state: ScanFeature.State, action: ScanFeature.Wish): Observable<out ScanEffect> {
            val effect: Observable<ScanEffect> = when (action) {
                is Wish.SetFormAction -> {
                    val newFormState = DocumentScanProvider.FormState(action.requestType, action.fields)
                    // When the new form equals the stored one, no effects are emitted and
                    // availability is not queried again.
                    if (state.formState == newFormState) {
                        Observable.empty()
                    } else {
                        val setFormState = Observable.just<ScanEffect>(ScanEffect.SetForm(newFormState))
                        val setAvailability = documentScanProvider.isAvailable(newFormState)
                            .map { ScanEffect.SetAvailabilityEffect(it) }
                        // The concatenation makes sure SetForm reaches the reducer before the
                        // availability effect for the same form.
                        setFormState.concatWith(setAvailability)
                    }
                }
                is Wish.StartScanAction -> {
                    // The scan starts only on subscription and uses the form from the state held
                    // when the wish arrived.
                    Maybe.defer<ScanEffect> {
                        Maybe.create<ScanEffect> { emitter -> scanWithEmitter(state, emitter) }
                    }.toObservable()
                        .onErrorReturn { ScanEffect.ErrorEffect(it) }
                        .startWith(ScanEffect.ScanStartedEffect)
                        .concatWith(Single.just(ScanEffect.ScanCompletedEffect))
                }
            }
            // Each effect is logged before delivery, and effects are handed to the reducer on the
            // main-thread scheduler.
            return effect
                .doOnNext { result -> logger?.debug("$action -> $result") }
                .doOnError { logger?.logThrowable(it) }
                .observeOn(mainThreadScheduler)
        }

        /**
         * Bridges the provider's callback-based scan into the Maybe. The first callback emits the
         * scanned fields. The other three callbacks complete with no value. A missing form
         * completes at once, so the caller sees only the started and completed effects.
         */
        private fun scanWithEmitter(state: ScanFeature.State, emitter: MaybeEmitter<ScanEffect>) {
            documentScanProvider.scan(
                state.formState ?: return emitter.onComplete(),
                { fields -> emitter.onSuccess(ScanEffect.SetScanResult(fields)) },
                { emitter.onComplete() },
                { emitter.onComplete() },
                { emitter.onComplete() }
            )
        }

    }

    class ScanReducer : (ScanFeature.State, ScanFeature.ScanEffect) -> ScanFeature.State {

        /**
         * SetScanResult and ErrorEffect leave State unchanged, because they matter only to the
         * news publisher. ScanStartedEffect and ScanCompletedEffect switch progress on and off
         * around a scan.
         */
        override fun invoke(state: ScanFeature.State, effect: ScanFeature.ScanEffect): ScanFeature.State =
            when (effect) {
                is ScanEffect.SetForm -> state.copy(
                    formState = effect.formState
                )
                is ScanEffect.SetScanResult, is ScanEffect.ErrorEffect -> state
                is ScanEffect.ScanStartedEffect -> state.copy(progress = true)
                is ScanEffect.ScanCompletedEffect -> state.copy(progress = false)
                is ScanEffect.SetAvailabilityEffect -> state.copy(availability = effect.availability)
            }

    }

    class ScanNewsPublisher(
        private val exceptionParserProvider: ExceptionParserProvider
    ) : (ScanFeature.Wish, ScanFeature.ScanEffect, ScanFeature.State) -> ScanFeature.News? {

        /**
         * Only scan results and errors produce News. Every other effect returns null, so no news
         * is published for it.
         */
        override fun invoke(action: ScanFeature.Wish, effect: ScanFeature.ScanEffect, state: ScanFeature.State): ScanFeature.News? =
            when (effect) {
                is ScanEffect.SetScanResult -> News.SetScanResultNews(effect.fields)
                is ScanEffect.ErrorEffect -> {
                    val throwable = effect.throwable
                    News.ErrorNews(
                        title = if (throwable is ClientMessageError) {
                            null
                        } else {
                            exceptionParserProvider.title(throwable)
                        },
                        message = if (throwable is ClientMessageError) {
                            throwable.message
                        } else {
                            exceptionParserProvider.userMessage(throwable)
                        }
                    )
                }
                else -> null
            }

    }

}
