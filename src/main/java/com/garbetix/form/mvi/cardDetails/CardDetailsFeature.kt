/*
 * Keeps card details keyed by card-number prefix, plus a list of external cards, in an MVICore
 * feature. At start the bootstrapper sends LoadExternalCards once. After that, RequestCardDetails
 * wishes reach CardDetailsActor, which calls CardDetailsProvider on remoteScheduler and turns each
 * result into an effect. CardDetailsReducer applies each effect to the immutable State: the prefix
 * map only gains or overwrites entries, and the external list is replaced whole. The feature
 * publishes no news.
 */
package com.garbetix.form.mvi.cardDetails

import com.badoo.mvicore.feature.ActorReducerFeature
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.view.CardDetailsProvider
import io.reactivex.Observable
import io.reactivex.Scheduler

class CardDetailsFeature(
    actor: CardDetailsFeature.CardDetailsActor,
    reducer: CardDetailsFeature.CardDetailsReducer
) : ActorReducerFeature<CardDetailsFeature.CardDetailsWish, CardDetailsFeature.CardDetailsEffect, CardDetailsFeature.State, Nothing>(
    initialState = State(
        cardDetails = emptyMap<String, CardDetailsProvider.CardDetails>(),
        externalCardDetails = emptyList<Any>()
    ),
    bootstrapper = {
        Observable.just(
        CardDetailsWish.LoadExternalCards)
    },
    actor = actor,
    reducer = reducer
) {

    // cardDetails is keyed by the first six characters of a card number; an entry whose fields are
    // both null marks a prefix whose lookup failed.
    data class State(
        val cardDetails: Map<String, CardDetailsProvider.CardDetails>,
        val externalCardDetails: List<Any>
    )

    sealed class CardDetailsWish {
        object LoadExternalCards : CardDetailsWish()
        /**
         * Numbers shorter than six characters are ignored by the actor.
         */
        class RequestCardDetails(val cardNumbers: ArrayList<String>) : CardDetailsWish()
    }

    sealed class CardDetailsEffect {

        /**
         * Carries one prefix's result; the reducer adds or overwrites the entry for that prefix.
         */
        data class CardDetailsLoaded(
            val prefix: String,
            val cardDetails: CardDetailsProvider.CardDetails
        ) : CardDetailsEffect()

        /**
         * Replaces the whole external list; after a failed load it carries an empty list.
         */
        data class ExternalCardsLoaded(val externalCardDetails: List<Any>) :
            CardDetailsEffect()
    }

    // Maps each wish to a stream of effects; it reads the state only to skip prefixes that are
    // already stored.
    class CardDetailsActor(
        private val cardDetailsProvider: CardDetailsProvider,
        private val logger: HierarchyLogger,
        private val remoteScheduler: Scheduler,
        private val mainScheduler: Scheduler
    ) : Function2<State, CardDetailsWish, Observable<out CardDetailsEffect>> {
        override fun invoke(
            state: State,
            wish: CardDetailsWish
        ): Observable<out CardDetailsEffect> {
            // For RequestCardDetails, flatMap with Int.MAX_VALUE runs the lookups for all new
            // prefixes at once and emits effects in the order they complete; an empty prefix list
            // completes with no effects.
            val detailsObservable: Observable<out CardDetailsEffect> = when (wish) {
                is CardDetailsWish.LoadExternalCards -> {
                    // A failed fetch becomes an empty list, so the bootstrap load ends in
                    // ExternalCardsLoaded rather than an error.
                    cardDetailsProvider.getExternalCards()
                        .onErrorReturn { emptyList() }
                        .map { CardDetailsEffect.ExternalCardsLoaded(it) }
                        .toObservable()
                }
                is CardDetailsWish.RequestCardDetails -> {
                    // first six digits of every card number whose details are not loaded yet
                    wish.cardNumbers.asSequence()
                        .mapNotNull { cardNum ->
                            if (cardNum.length >= 6) {
                                // Example: "4111111111111111" gives "411111", while "1234" is
                                // dropped by mapNotNull. The state check uses the state at the
                                // time the wish arrives, so prefixes whose lookups are still
                                // running are not filtered out.
                                cardNum.take(6)
                            } else null
                        }
                        .filterNot { state.cardDetails.containsKey(it) }
                        .toList()
                        .let { cardsPrefixes ->
                            Observable.fromIterable(
                                cardsPrefixes
                            )
                        }
                        .flatMap(
                            { prefix ->
                                cardDetailsProvider.getCardDetails(prefix)
                                    .map { CardDetailsEffect.CardDetailsLoaded(prefix, it) }
                                    .toObservable()
                                    .onErrorResumeNext { _: Throwable ->
                                        // On failure empty details are stored under the prefix,
                                        // so it counts as loaded and is not requested again.
                                        val cardDetails = CardDetailsProvider.CardDetails(null, null)
                                        // This emits an ordinary effect in place of the error, so
                                        // one failed prefix does not end the other lookups merged
                                        // by flatMap.
                                        Observable.just(
                                            CardDetailsEffect.CardDetailsLoaded(
                                                prefix,
                                                cardDetails
                                            )
                                        )
                                    }
                            },
                            Int.MAX_VALUE
                        )
                }
            }
            // doOnError only logs; the error still reaches the feature. Work runs on
            // remoteScheduler, and effects reach the reducer on mainScheduler.
            return detailsObservable
                .doOnError { logger.debug(it) }
                .subscribeOn(remoteScheduler)
                .observeOn(mainScheduler)
        }

    }


    // Apart from logging, it builds each new State from the previous State and one effect.
    class CardDetailsReducer(private val logger: HierarchyLogger) : Function2<State, CardDetailsEffect, State> {
        override fun invoke(
            state: State,
            effect: CardDetailsEffect
        ): State {

            logger.debug(effect)

            return when (effect) {
                is CardDetailsEffect.CardDetailsLoaded -> {
                    // plus returns a new map and overwrites an existing key, e.g. {411111=A} plus
                    // (411111, B) gives {411111=B}.
                    state.copy(cardDetails = state.cardDetails.plus(Pair(effect.prefix, effect.cardDetails)))
                }
                is CardDetailsEffect.ExternalCardsLoaded -> {
                    state.copy(externalCardDetails = effect.externalCardDetails)
                }
            }
        }
    }
}
