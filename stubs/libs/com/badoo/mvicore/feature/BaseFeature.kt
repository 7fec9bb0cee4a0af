// Stand-in for com.badoo.mvicore.feature (MVICore, JitPack only): the members the app calls.
package com.badoo.mvicore.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.PostProcessor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.element.WishToAction
import com.badoo.mvicore.feature.internal.DisposableCollection
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

interface Store<Wish : Any, State : Any> : Consumer<Wish>, ObservableSource<State> {
    val state: State
}

interface Feature<Wish : Any, State : Any, News : Any> : Store<Wish, State>, Disposable {
    val news: ObservableSource<News>
}

/**
 * Wishes become actions; the actor turns each action into effects; the reducer folds each effect
 * into the state; the news publisher and post-processor see every (action, effect, new state).
 */
open class BaseFeature<Wish : Any, in Action : Any, in Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: Bootstrapper<Action>? = null,
    private val wishToAction: WishToAction<Wish, Action>,
    private val actor: Actor<State, Action, Effect>,
    private val reducer: Reducer<State, Effect>,
    private val postProcessor: PostProcessor<Action, Effect, State>? = null,
    private val newsPublisher: NewsPublisher<Action, Effect, State, News>? = null
) : Feature<Wish, State, News> {
    private val actionSubject = PublishSubject.create<Action>().toSerialized()
    private val stateSubject = BehaviorSubject.createDefault(initialState)
    private val newsSubject = PublishSubject.create<News>()
    private val disposables = DisposableCollection()

    init {
        disposables.add(actionSubject.subscribe { invokeActor(state, it) })
        if (bootstrapper != null) {
            disposables.add(bootstrapper.invoke().subscribe { actionSubject.onNext(it) })
        }
    }

    override val state: State
        get() = stateSubject.value!!

    override val news: ObservableSource<News>
        get() = newsSubject

    override fun subscribe(observer: Observer<in State>) {
        stateSubject.subscribe(observer)
    }

    override fun accept(wish: Wish) {
        actionSubject.onNext(wishToAction(wish))
    }

    private fun invokeActor(state: State, action: Action) {
        if (isDisposed) return
        disposables.add(actor.invoke(state, action).subscribe { effect -> invokeReducer(action, effect) })
    }

    /**
     * Unlike MVICore's BaseFeature, which by default checks that effects are reduced on the same
     * thread, this stub runs the reducer on whatever thread the effect arrives on.
     */
    private fun invokeReducer(action: Action, effect: Effect) {
        if (isDisposed) return
        val newState = reducer.invoke(state, effect)
        stateSubject.onNext(newState)
        newsPublisher?.invoke(action, effect, newState)?.let { newsSubject.onNext(it) }
        postProcessor?.invoke(action, effect, newState)?.let { actionSubject.onNext(it) }
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}

/** A feature whose wishes go to the actor as they are. */
open class ActorReducerFeature<Wish : Any, in Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: Bootstrapper<Wish>? = null,
    actor: Actor<State, Wish, Effect>,
    reducer: Reducer<State, Effect>,
    newsPublisher: NewsPublisher<Wish, Effect, State, News>? = null
) : BaseFeature<Wish, Wish, Effect, State, News>(
    initialState = initialState,
    bootstrapper = bootstrapper,
    wishToAction = { it },
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher
)
