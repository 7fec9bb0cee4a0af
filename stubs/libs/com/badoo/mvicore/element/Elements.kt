// Stand-in for com.badoo.mvicore.element (MVICore, JitPack only).
package com.badoo.mvicore.element

import io.reactivex.Observable

typealias Actor<State, Action, Effect> = (state: State, action: Action) -> Observable<out Effect>
typealias Reducer<State, Effect> = (state: State, effect: Effect) -> State
typealias NewsPublisher<Action, Effect, State, News> = (action: Action, effect: Effect, state: State) -> News?
typealias PostProcessor<Action, Effect, State> = (action: Action, effect: Effect, state: State) -> Action?
typealias Bootstrapper<Action> = () -> Observable<Action>
typealias WishToAction<Wish, Action> = (wish: Wish) -> Action

interface TimeCapsule<in T> {
    fun <State : T> get(key: Any): State?
    fun <State : T> register(key: Any, stateSupplier: () -> State)
}
