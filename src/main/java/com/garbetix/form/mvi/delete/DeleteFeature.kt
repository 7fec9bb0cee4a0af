/*
 * Runs a delete operation for a form-backed request as an MVICore feature: each wish goes
 * unchanged to the actor, whose effects the reducer folds into State while the news publisher
 * turns outcome and error effects into one-off News. A SetFormAction has to come first, because it
 * stores the form and fetches its availability. DeleteRequestAction emits nothing until state
 * holds both a form and a Supported availability. Actor work subscribes on the local scheduler and
 * delivers effects on the main-thread scheduler.
 */
package com.garbetix.form.mvi.delete

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import com.garbetix.form.ExceptionParserProvider
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.Logger
import com.garbetix.form.mvi.form.ClientMessageError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class DeleteFeature(
    deleteActor: Actor<DeleteFeature.State, DeleteFeature.Wish, DeleteFeature.Effect>,
    deleteReducer: Reducer<DeleteFeature.State, DeleteFeature.Effect>,
    newsPublisher: NewsPublisher<DeleteFeature.Wish, DeleteFeature.Effect, DeleteFeature.State, DeleteFeature.News>,
) : BaseFeature<DeleteFeature.Wish, DeleteFeature.Wish, DeleteFeature.Effect, DeleteFeature.State, DeleteFeature.News>(
    initialState = DeleteFeature.State(),
    wishToAction = { it },
    actor = deleteActor,
    reducer = deleteReducer,
    newsPublisher = newsPublisher,
) {

    data class State(
        val progress: Boolean = false,
        val formState: DeleteProvider.FormState? = null,
        val availability: DeleteProvider.OperationAvailability? = null
    ) {
        /**
         * Each lazy value is computed once per State instance, and every reducer step builds a new
         * instance by copy, so it always follows the availability held at that moment.
         */
        val isDeletable by lazy { availability is DeleteProvider.OperationAvailability.Supported }
        val confirmMessage by lazy {
            (availability as? DeleteProvider.OperationAvailability.Supported)?.confirmMessage
        }
    }

    sealed class Wish {
        data class SetFormAction(
            val requestType: String,
            val requestTemplemateId: String?,
            val activeSubscriptionId: String?,
            val identifiers: Map<String, String>,
        ) : Wish()

        object DeleteRequestAction : Wish()
    }

    sealed class Effect {
        object ShowProgressEffect : Effect()
        object HideProgressEffect : Effect()

        data class SetFormEffect(val formState: DeleteProvider.FormState?) : Effect()
        data class SetAvailabilityEffect(val availability: DeleteProvider.OperationAvailability) :
            Effect()

        data class RequestCloseAndPopupEffect(val message: String) : Effect()
        data class RequestResultScreenEffect(val message: String) : Effect()

        data class ErrorEffect(val throwable: Throwable) : Effect()
    }

    sealed class News {
        data class CloseAndPopupNews(val message: String) : News()
        data class ResultScreenNews(val message: String) : News()

        data class ErrorNews(
            val title: String?,
            val message: String?
        ) : News()
    }

    class DeleteActor(
        private val provider: DeleteProvider,
        val logger: HierarchyLogger?,
        private val localScheduler: Scheduler,
        private val mainThreadScheduler: Scheduler,
    ) : Actor<State, Wish, Effect> {

        override fun invoke(state: State, action: Wish): Observable<out Effect> {
            val formState = state.formState
            return when (action) {
                is Wish.SetFormAction -> {
                    // The wish's requestTemplemateId becomes the form's templateId.
                    val newState =
                        DeleteProvider.FormState(
                            requestType = action.requestType,
                            templateId = action.requestTemplemateId,
                            activeSubscriptionId = action.activeSubscriptionId,
                            identifiers = action.identifiers
                        )
                    // If the new form equals the stored one, nothing is emitted and availability
                    // is not fetched again. Otherwise SetFormEffect lands first, and the previous
                    // availability stays in state until the new SetAvailabilityEffect arrives. An
                    // error from isDeletable is not turned into an effect; the doOnError below
                    // only logs it.
                    if (formState != newState) {
                        Observable.just<Effect>(Effect.SetFormEffect(newState))
                            .concatWith(provider.isDeletable(newState)
                                .map { availability ->
                                    Effect.SetAvailabilityEffect(availability)
                                }
                            )
                    } else Observable.empty()
                }
                Wish.DeleteRequestAction -> {
                    // The result to report comes from the availability captured when the wish
                    // arrives, not from anything delete returns.
                    val availability = state.availability as? DeleteProvider.OperationAvailability.Supported
                    if (formState != null && availability != null) {
                        // The delete call is chained with andThen, so its outcome is only
                        // completion or failure. The effects come in order ShowProgress, then one
                        // outcome or ErrorEffect, then HideProgress. Because onErrorReturn sits
                        // before startWith and concatWith, a failed delete still ends with
                        // HideProgress and never reaches the stream's error path.
                        provider.delete(formState)
                            .andThen(Observable.just(availability.result))
                            .map<Effect> { result ->
                                when (result) {
                                    is DeleteProvider.Result.CloseAndPopup -> {
                                        Effect.RequestCloseAndPopupEffect(result.message)
                                    }
                                    is DeleteProvider.Result.ResultScreen -> Effect.RequestResultScreenEffect(result.message)
                                }
                            }
                            .onErrorReturn { throwable -> Effect.ErrorEffect(throwable) }
                            .startWith(Effect.ShowProgressEffect)
                            .concatWith(Observable.just(Effect.HideProgressEffect))
                    } else Observable.empty()
                }
            }.doOnNext { effect ->
                logger?.debug("Called:$action; Effect:$effect;")
            }.doOnError { t -> logger?.log("Error: $t", Logger.LEVEL.ERROR) }
                .subscribeOn(localScheduler)
                .observeOn(mainThreadScheduler)
        }

    }

    // Only progress, form and availability change state. Outcome and error effects leave state
    // unchanged, since the news publisher reports them.
    class DeleteReducer : Reducer<State, Effect> {

        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.ShowProgressEffect -> state.copy(
                progress = true
            )
            is Effect.HideProgressEffect -> state.copy(
                progress = false
            )
            is Effect.SetFormEffect -> state.copy(
                formState = effect.formState,
            )
            is Effect.SetAvailabilityEffect -> state.copy(
                availability = effect.availability
            )
            is Effect.RequestCloseAndPopupEffect,
            is Effect.RequestResultScreenEffect,
            is Effect.ErrorEffect -> state

        }
    }

    class DeleteNewsPublisher(private val exceptionParserProvider: ExceptionParserProvider) :
        NewsPublisher<Wish, Effect, State, News> {

        /**
         * Only the two outcome effects and ErrorEffect produce News. For example,
         * RequestResultScreenEffect("Done") becomes ResultScreenNews("Done").
         */
        override fun invoke(action: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.RequestCloseAndPopupEffect -> {
                News.CloseAndPopupNews(effect.message)
            }
            is Effect.RequestResultScreenEffect -> {
                News.ResultScreenNews(effect.message)
            }
            is Effect.ErrorEffect -> {
                // A ClientMessageError supplies its own message and gets a null title. Any other
                // throwable gets both its title and its user message from the exception parser.
                val throwable = effect.throwable
                News.ErrorNews(
                    title = if (throwable !is ClientMessageError) {
                        exceptionParserProvider.title(throwable)
                    } else null,
                    message = when (throwable) {
                        is ClientMessageError -> throwable.message
                        else -> exceptionParserProvider.userMessage(throwable)
                    }
                )
            }
            is Effect.SetFormEffect -> null
            is Effect.SetAvailabilityEffect -> null
            // Returning null publishes no news for progress and form-setup effects.
            Effect.HideProgressEffect -> null
            Effect.ShowProgressEffect -> null
        }

    }
}
