package com.garbetix.form.mvi.delete

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import com.garbetix.form.ExceptionParserProvider
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.mvi.form.ClientMessageError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Wishes are used as actions unchanged.
 */
class DeleteFeature(
    actor: Actor<State, Action, Effect>,
    reducer: Reducer<State, Effect>,
    newsPublisher: NewsPublisher<Action, Effect, State, News>,
) : BaseFeature<Action, Action, Effect, State, News>(
    initialState = State(),
    wishToAction = { it },
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher,
) {

    data class State(
        val progress: Boolean = false,
        val formState: DeleteProvider.FormState? = null,
        val availability: DeleteProvider.OperationAvailability? = null
    ) {
        /**
         * Computed once per State instance, which is safe because State is immutable.
         */
        val isDeletable by lazy { availability is DeleteProvider.OperationAvailability.Supported }
        val confirmMessage by lazy {
            (availability as? DeleteProvider.OperationAvailability.Supported)?.confirmMessage
        }
    }

    sealed class Action {
        data class SetForm(
            val requestType: String,
            val templateId: String?,
            val activeSubscriptionId: String?,
            val identifiers: Map<*, *>,
        ) : Action()

        object DeleteRequestAction : Action()
    }

    sealed class Effect {
        object ShowProgressEffect : Effect()
        object HideProgressEffect : Effect()

        data class SetForm(val formState: DeleteProvider.FormState?) : Effect()
        data class SetAvailability(val availability: DeleteProvider.OperationAvailability) :
            Effect()

        data class RequestCloseAndPopup(val message: String) : Effect()
        data class RequestResultScreen(val message: String) : Effect()

        data class Error(val throwable: Throwable) : Effect()
    }

    sealed class News {
        data class RequestCloseAndPopup(val message: String) : News()
        data class RequestResultScreen(val message: String) : News()

        data class Error(
            val title: String?,
            val message: String?
        ) : News()
    }

    class DeleteActor(
        private val provider: DeleteProvider,
        private val logger: HierarchyLogger?,
        private val subscribeScheduler: Scheduler,
        private val observeScheduler: Scheduler,
    ) : Actor<State, Action, Effect> {

        /**
         * Effects are logged as they pass. Errors not turned into Effect.Error, such as a failing
         * isDeletable, are logged and then passed on.
         */
        override fun invoke(state: State, action: Action): Observable<out Effect> {
            val formState = state.formState
            return when (action) {
                is Action.SetForm -> {
                    val newState =
                        DeleteProvider.FormState(
                            requestType = action.requestType,
                            templateId = action.templateId,
                            activeSubscriptionIdentifier = action.activeSubscriptionId,
                            identifiers = action.identifiers
                        )
                    // A SetForm equal to the stored form emits nothing, so repeated identical
                    // wishes do not query availability again.
                    if (formState != newState) {
                        // The form is emitted before availability, so the reducer stores the new
                        // form first. Until isDeletable emits, State keeps the availability of the
                        // previous form.
                        Observable.just<Effect>(Effect.SetForm(newState))
                            .concatWith(provider.isDeletable(newState)
                                .map { availability ->
                                    Effect.SetAvailability(availability)
                                }
                            )
                    } else Observable.empty()
                }
                Action.DeleteRequestAction -> {
                    val availability = state.availability as? DeleteProvider.OperationAvailability.Supported
                    // Deletion runs only with a stored form and a Supported availability.
                    // Otherwise no effect is emitted, not even progress.
                    if (formState != null && availability != null) {
                        // The outcome comes from the availability stored before the request, not
                        // from the delete call. It is emitted only once the delete call finishes
                        // without error.
                        provider.delete(formState)
                            .andThen(Observable.just(availability.result))
                            .map<Effect> { result ->
                                when (result) {
                                    is Completed -> {
                                        Effect.RequestCloseAndPopup(result.message)
                                    }
                                    is Pending -> Effect.RequestResultScreen(result.message)
                                }
                            }
                            .onErrorReturn { throwable -> Effect.Error(throwable) }
                            .startWith(Effect.ShowProgressEffect)
                            .concatWith(Single.just(Effect.HideProgressEffect))
                    } else Observable.empty()
                }
            }.doOnNext { effect ->
                logger?.d("Called:$action; Effect:$effect;")
            }.doOnError { t -> logger?.e("Error: $t", throwable = t) }
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
        }

    }

    // Close, result screen and error effects leave State unchanged and only reach the news
    // publisher.
    class DeleteReducer : Reducer<State, Effect> {

        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.ShowProgressEffect -> state.copy(
                progress = true
            )
            is Effect.HideProgressEffect -> state.copy(
                progress = false
            )
            is Effect.SetForm -> state.copy(
                formState = effect.formState,
            )
            is Effect.SetAvailability -> state.copy(
                availability = effect.availability
            )
            is Effect.RequestCloseAndPopup,
            is Effect.RequestResultScreen,
            is Effect.Error -> state

        }
    }

    class DeleteNewsPublisher(private val exceptionParserProvider: ExceptionParserProvider) :
        NewsPublisher<Action, Effect, State, News> {

        override fun invoke(action: Action, effect: Effect, state: State): News? = when (effect) {
            is Effect.RequestCloseAndPopup -> {
                News.RequestCloseAndPopup(effect.message)
            }
            is Effect.RequestResultScreen -> {
                News.RequestResultScreen(effect.message)
            }
            is Effect.Error -> {
                val throwable = effect.throwable
                // A ClientMessageError is shown with no title and its own message. Any other
                // throwable gets its title and message from the parser.
                News.Error(
                    title = if (throwable !is ClientMessageError) {
                        exceptionParserProvider.title(throwable)
                    } else null,
                    message = when (throwable) {
                        is ClientMessageError -> throwable.message
                        else -> exceptionParserProvider.userMessage(throwable)
                    }
                )
            }
            is Effect.SetForm -> null
            is Effect.SetAvailability -> null
            // Progress effects only change State and produce no news.
            Effect.HideProgressEffect -> null
            Effect.ShowProgressEffect -> null
        }

    }
}
