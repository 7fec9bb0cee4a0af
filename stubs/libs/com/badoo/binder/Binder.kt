// Stand-in for com.badoo.binder (MVICore Binder, JitPack only): the members the app calls.
package com.badoo.binder

import com.badoo.binder.connector.Connector
import com.badoo.binder.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** One link: values of [from] go through [connector] (or as they are) into [to]. */
class Connection<Out, In>(
    val from: ObservableSource<out Out>?,
    val to: Consumer<in In>,
    val connector: Connector<Out, In>? = null,
    val name: String? = null
)

private class NotNullConnector<Out, In>(private val mapper: (Out) -> In?) : Connector<Out, In> {
    override fun invoke(element: ObservableSource<out Out>): ObservableSource<In> =
        Observable.wrap(element).flatMap { mapper(it)?.let { v -> Observable.just(v) } ?: Observable.empty() }

    override fun toString(): String = mapper.toString()
}

infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.using(transformer: (Out) -> In?): Connection<Out, In> =
    using(NotNullConnector(transformer))

infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.using(connector: Connector<Out, In>): Connection<Out, In> =
    Connection(from = first, to = second, connector = connector)

infix fun <T> Pair<ObservableSource<out T>, Consumer<in T>>.named(name: String): Connection<T, T> =
    Connection(from = first, to = second, name = name)

/**
 * Connects sources to consumers. Without a lifecycle every connection is live from bind() until
 * dispose(); with one, connections are live between each BEGIN and END of it.
 */
class Binder(private val lifecycle: Lifecycle? = null) : Disposable {
    private val connections = mutableListOf<Connection<*, *>>()
    private val lifecycleDisposable = CompositeDisposable()
    private val connectionDisposables = CompositeDisposable()
    private var active = lifecycle == null

    init {
        if (lifecycle != null) {
            lifecycleDisposable.add(Observable.wrap(lifecycle).distinctUntilChanged().subscribe { event ->
                when (event) {
                    Lifecycle.Event.BEGIN -> {
                        active = true
                        connections.forEach { connect(it) }
                    }
                    Lifecycle.Event.END -> {
                        active = false
                        connectionDisposables.clear()
                    }
                    else -> Unit
                }
            })
        }
    }

    fun <T> bind(connection: Pair<ObservableSource<out T>, Consumer<in T>>) {
        bind(Connection(from = connection.first, to = connection.second))
    }

    fun <Out, In> bind(connection: Connection<Out, In>) {
        connections += connection
        if (active && !isDisposed) connect(connection)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <Out, In> connect(connection: Connection<Out, In>) {
        val from = connection.from ?: return
        val source: Observable<In> = connection.connector?.let { Observable.wrap(it(from)) }
            ?: Observable.wrap(from as ObservableSource<In>)
        connectionDisposables.add(source.subscribe({ connection.to.accept(it) }, { it.printStackTrace() }))
    }

    fun clear() {
        connectionDisposables.clear()
        connections.clear()
    }

    override fun dispose() {
        lifecycleDisposable.dispose()
        connectionDisposables.dispose()
        connections.clear()
    }

    override fun isDisposed(): Boolean = connectionDisposables.isDisposed
}
