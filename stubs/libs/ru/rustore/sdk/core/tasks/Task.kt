// Stand-in for the RuStore SDK's core tasks (no registry serves the SDK): a task that completes once
// and calls the listeners added before or after that.
package ru.rustore.sdk.core.tasks

interface OnCompleteListener<T> {
    fun onSuccess(result: T)

    fun onFailure(throwable: Throwable)
}

class Task<T> {
    private var result: T? = null
    private var error: Throwable? = null
    private var done = false
    private val listeners = mutableListOf<OnCompleteListener<T>>()

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        if (done) notify(listener) else listeners.add(listener)
        return this
    }

    fun setResult(value: T) = complete { result = value }

    fun setException(throwable: Throwable) = complete { error = throwable }

    private fun complete(set: () -> Unit) {
        if (done) return
        set()
        done = true
        listeners.forEach(::notify)
        listeners.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun notify(listener: OnCompleteListener<T>) {
        error?.let { listener.onFailure(it) } ?: listener.onSuccess(result as T)
    }
}
