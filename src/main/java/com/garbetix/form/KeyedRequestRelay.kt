package com.garbetix.form

import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * Держит отдельный поток запросов для каждого ключа: новый запрос по ключу отменяет
 * незавершенный предыдущий (switchMap), результаты всех ключей публикуются в общий поток.
 */
internal class KeyedRequestRelay<K, T : Any, R>(
    private val resultMapper: (request: T) -> Single<R>,
) : ObservableSource<KeyedRequestRelay.KeyedResult<K, T, R>>, Disposable {
    private val disposables = CompositeDisposable()
    private val requests = PublishSubject.create<KeyedResult<K, T, R>>()
    /**
     * This is a plain map, so dispatch must be called from one thread. Concurrent calls for a new
     * key could create two streams.
     */
    private val subjectsByKey = mutableMapOf<K, PublishSubject<T>>()

    fun dispatch(key: K, t: T) {
        subjectsByKey.getOrPut(key) {
            val source = PublishSubject.create<T>()
            // A newer request for the key disposes the mapper's pending Single. Its errors become a
            // KeyedResult with throwable, so the key's stream keeps working.
            val response = source.switchMapSingle { value ->
                Single.just(value)
                    .flatMap { resultMapper(it) }
                    .map { KeyedResult<K, T, R>(key, value, result = it) }
                    .onErrorReturn { KeyedResult(key, value, throwable = it) }
            }.subscribe({ result ->
                requests.onNext(result)
            }, {
            })

            // Kept so that dispose() stops every key's stream. Subjects stay in the map.
            disposables.add(response)

            source
        }.onNext(t)
    }

    override fun isDisposed() = disposables.isDisposed

    override fun subscribe(observer: Observer<in KeyedResult<K, T, R>>) {
        // requests is a PublishSubject, so observers only get results emitted after they
        // subscribe.
        requests.subscribe(observer)
    }

    override fun dispose() {
        disposables.dispose()
    }

    data class KeyedResult<K, T, R>(
        val key: K,
        val request: T,
        val result: R? = null,
        val throwable: Throwable? = null
    )
}
