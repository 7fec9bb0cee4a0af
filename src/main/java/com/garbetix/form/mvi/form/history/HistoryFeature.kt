/*
 * Drives paged loading of one id's autopayment history on the MVICore BaseFeature, passing each
 * wish unchanged to Actor. Actor turns a wish and the current state into a stream of effects,
 * Reducer folds each effect into a new State, and PostProcessor answers a SetIdEffect with
 * LoadNextPageAction so the first page loads as soon as an id is set. An InitialAction must come
 * first: in EmptyState every other wish is logged as IllegalActionForState and yields no effects.
 */
package com.garbetix.form.mvi.form.history

import com.badoo.mvicore.feature.BaseFeature
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.storages.form.AutopaymentHistoryRemoteStorage
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class HistoryFeature(
    actor: Actor,
    reducer: Reducer,
    postProcessor: PostProcessor,
) : BaseFeature<HistoryFeature.Wish, HistoryFeature.Wish, HistoryFeature.Effect, HistoryFeature.State, Unit>(
    initialState = HistoryFeature.State.EmptyState,
    bootstrapper = null,
    wishToAction = { it },
    actor = actor,
    reducer = reducer,
    postProcessor = postProcessor
) {

    // EmptyState holds until an id arrives; WorkState then carries the paging cursor, the
    // accumulated items, a loading flag and an end-of-data flag.
    sealed class State {
        object EmptyState : State()

        data class WorkState(
            val nextPage: Int,
            val id: String,
            val items: List<Any?>,
            val progress: Boolean,
            val eof: Boolean
        ): State() {
            /**
             * Starts a fresh listing at page 0 with no items, not loading and not at the end.
             */
            constructor(id: String) : this(0, id, emptyList(), false, false)

            override fun toString(): String =
                "Work(id=$id, progress=$progress, items=$items, nextPage=$nextPage, eof=$eof)"
        }
    }

    sealed class Effect {
        data class SetIdEffect(
            val id: String
        ): Effect() {
            override fun toString(): String = "SetId(id=$id)"
        }

        object CompletedEffect : Effect()
        object LoadingEffect : Effect()

        /**
         * data holds the whole accumulated list, old items plus the new page, so the reducer
         * replaces items rather than appending.
         */
        data class LoadedEffect(
            val nextPage: Int,
            val data: List<Any?>,
            val lastPage: Boolean
        ) : Effect() {
            override fun toString(): String = "Loaded(nextPage=$nextPage, items=$data, eof=$lastPage)"
        }

        data class ErrorEffect(
            val throwable: Throwable
        ) : Effect() {
            override fun toString(): String = "Error(throwable=$throwable)"
        }
    }

    sealed class Wish {
        data class InitialAction(
            val id: String
        ): Wish() {
            override fun toString(): String = "Initial(id=$id)"
        }

        object LoadNextPageAction : Wish()

        data class ScrollToPositionAction(
            val lastVisiblePosition: Int
        ) : Wish() {
            override fun toString(): String = "OnScrollToPosition(lastVisiblePosition=$lastVisiblePosition)"
        }
    }

    class PostProcessor: Function3<Wish, Effect, State, Wish?> {
        override fun invoke(action: Wish, effect2: Effect, state2: State): Wish? {
            // Only a SetIdEffect leads to a follow-up wish, so each new id triggers exactly one
            // automatic first-page load.
            return if (effect2 is Effect.SetIdEffect) Wish.LoadNextPageAction else null
        }
    }

    class IllegalActionForState(val action: Wish, val state: State) : RuntimeException(
        "Illegal action for current state: \n" +
                "action = $action, \n" +
                "state = $state"
    )

    class IllegalEffectForState(val effect: Effect, val state: State) : RuntimeException(
        "Illegal action for current state: \n" +
                "effect = $effect, \n" +
                "state = $state"
    )

    class Reducer(
        private val logger: HierarchyLogger
    ) : Function2<State, Effect, State> {
        override fun invoke(state: State, effect2: Effect): State {
            logger.debug(effect2)
            val newState = when(state) {
                // Before an id is set, only SetIdEffect moves the state forward; any other effect
                // is logged and the state is kept.
                State.EmptyState -> {
                    if (effect2 is Effect.SetIdEffect) {
                        State.WorkState(effect2.id)
                    } else {
                        logger.logThrowable(IllegalEffectForState(effect2, state))
                        state
                    }
                }

                is State.WorkState -> {
                    when (effect2) {
                        is Effect.ErrorEffect -> {
                            // A failed load keeps items, page and eof, so the same page can be
                            // requested again; the CompletedEffect that follows clears progress.
                            state
                        }

                        is Effect.LoadedEffect -> {
                            state.copy(items = effect2.data, nextPage = effect2.nextPage, eof = effect2.lastPage)
                        }

                        Effect.CompletedEffect -> {
                            state.copy(progress = false)
                        }

                        is Effect.LoadingEffect -> {
                            state.copy(progress = true)
                        }

                        is Effect.SetIdEffect -> {
                            // Switching id drops the current items and restarts paging from page
                            // 0.
                            State.WorkState(effect2.id)
                        }
                    }
                }
            }
            logger.debug(newState)
            return newState
        }
    }


    class Actor(
        val storage: AutopaymentHistoryRemoteStorage,
        val logger: HierarchyLogger,
        private val subscribeScheduler: Scheduler,
        private val observeScheduler: Scheduler
    ) : Function2<State, Wish, Observable<out Effect>> {
        override fun invoke(state: State, action: Wish): Observable<out Effect> {
            logger.debug(action)
            return when(state) {
                State.EmptyState -> {
                    if (action is Wish.InitialAction) {
                        Observable.just(Effect.SetIdEffect(action.id))
                    } else {
                        logger.logThrowable(IllegalActionForState(action, state))
                        Observable.empty()
                    }
                }

                is State.WorkState -> {
                    val observable = when(action) {
                        is Wish.InitialAction -> {
                            Maybe.fromCallable<Effect> {
                                // The same id as the current one gives an empty Maybe, so no reset
                                // happens and PostProcessor triggers no reload.
                                return@fromCallable Effect.SetIdEffect(action.id).takeIf { action.id != state.id }
                            }.toObservable()
                        }

                        Wish.LoadNextPageAction -> {
                            // Emits LoadingEffect, then one LoadedEffect or ErrorEffect, then
                            // CompletedEffect. Example: at nextPage 0 with no items, 30 loaded
                            // rows give nextPage 1, 30 items and eof false; a later page of 12
                            // rows gives eof true because 12 < 30.
                            storage.loadAutopaymentHistory(state.id, state.nextPage, PAGE_SIZE)
                                .map<Effect> { loaded ->
                                    logger.debug("loaded size: ${loaded.size}")
                                    // A page shorter than PAGE_SIZE is the last one.
                                    Effect.LoadedEffect(state.nextPage + 1, state.items + loaded, loaded.size < PAGE_SIZE)
                                }
                                .doOnError ({
                                    logger.logThrowable(it)
                                })
                                .onErrorReturn { Effect.ErrorEffect(it) }
                                .toObservable()
                                .startWith(Effect.LoadingEffect)
                                .concatWith(Observable.just(Effect.CompletedEffect))
                        }

                        is Wish.ScrollToPositionAction -> {
                            Maybe.fromCallable {
                                // Loads more only when the last visible position reaches the final
                                // two items and eof is false. With 30 items, position 29 passes
                                // (29 > 28) while 28 gives an empty Maybe and no effects.
                                return@fromCallable action.takeIf { action.lastVisiblePosition > state.items.size - 2 && state.eof.not() }
                            }.flatMapObservable<Effect> {
                                // Reuses the LoadNextPageAction branch with the same state, so the
                                // schedulers and logging from that call apply here as well.
                                invoke(state, Wish.LoadNextPageAction)
                            }
                        }
                    }
                    // Logs every effect and runs each stream on subscribeScheduler while
                    // delivering its effects on observeScheduler; the EmptyState branch skips
                    // these schedulers.
                    observable.doOnNext {
                        logger.debug(it)
                    }.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                }
            }
        }
    }

    companion object {
        /**
         * Rows asked for per page; a page with fewer rows than this marks the end of the history.
         */
        const val PAGE_SIZE = 30
    }
}
