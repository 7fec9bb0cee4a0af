package com.badoo.mvicore.feature.internal

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Internal dynamic disposable collection that clears it self from disposed disposables on each new disposable add.
 */
internal class DisposableCollection : Disposable {

    /**
     * After dispose() the list is null, so add() does nothing and the new disposable is left
     * undisposed.
     */
    private var disposables: ArrayList<Disposable>? = arrayListOf()

    fun add(disposable: Disposable) {
        disposables?.run {
            // Drop already disposed entries before adding the new one
            removeAll { it.isDisposed }
            add(disposable)
        }
    }

    fun addIfDisposable(consumer: Consumer<*>) {
        (consumer as? Disposable)?.let(::add)
    }

    /**
     * Each held entry is disposed once; nulling the list makes isDisposed true and later adds
     * no-ops.
     */
    override fun dispose() {
        disposables?.forEach(Disposable::dispose)
        disposables = null
    }

    override fun isDisposed(): Boolean = disposables == null
}
