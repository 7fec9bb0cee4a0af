/*
 * Lifecycle-bound observers for a LiveDataCreator, whose LiveData is untyped, casting each emitted
 * value back to T before calling func. Plain observe skips nulls. observeEvent unwraps Event, so
 * each event reaches func at most once across all observers. The debounce variants drop values
 * that arrive within a time window after the last accepted one. A null creator registers nothing.
 */
package ru.zenrolio.mvvm.core

import androidx.lifecycle.LifecycleOwner

inline fun <reified T> LifecycleOwner.observe(
    creator: LiveDataCreator<T>?,
    noinline func: (T) -> Unit
) {
    val data = creator?.liveData
    data?.observe(
        this,
        {
            if (it != null) {
                func.invoke(it as T)
            }
        }
    )
}

/**
 * The low-priority annotation makes this overload lose whenever the Event-typed
 * observeEventContent overload also matches the creator's type.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@kotlin.internal.LowPriorityInOverloadResolution
inline fun <reified T> LifecycleOwner.observeEvent(
    liveDataCreator: LiveDataCreator<T>?,
    noinline func: (T) -> Unit
) {
    val data = liveDataCreator?.liveData
    data?.observe(
        this,
        {
            // Requires every value set on the creator to be an Event, as sendEvent produces;
            // getContent yields null once any observer has consumed it.
            val event = (it as Event<T>).getContent()
            if (event != null) func(event)
        }
    )
}

// Values arriving within the debounce period after the last handled one are skipped
inline fun <reified T> LifecycleOwner.observeWithDebounce(
    liveDataCreator: LiveDataCreator<T>?,
    debounce: Long,
    noinline func: (T) -> Unit
) {
    // Captured per call, so each registration keeps its own window; zero means nothing has been
    // accepted yet, so the first value always passes.
    var lastTime: Long = 0
    val data = liveDataCreator?.liveData
    data?.observe(
        this,
        {
            val isFirstObserve = lastTime == 0L
            // Example with debounce 1000: accepted at 5000 ms, a value at 5800 is dropped, one at
            // 6001 passes; lastTime moves even when the value is null.
            if (System.currentTimeMillis() > lastTime + debounce || isFirstObserve) {
                lastTime = System.currentTimeMillis()
                if (it != null) {
                    func.invoke(it as T)
                }
            }
        }
    )
}

/**
 * For creators typed with the Event itself, set as setValue(Event(value)): func gets the content.
 */
@JvmName("observeEventContent")
inline fun <reified T> LifecycleOwner.observeEvent(
    liveDataCreator: LiveDataCreator<Event<T>>?,
    noinline func: (T) -> Unit
) = observeEvent(liveDataCreator as LiveDataCreator<T>?, func)

// Events arriving within the debounce period after the last handled one are skipped
inline fun <reified T> LifecycleOwner.observeEventWithDebounce(
    liveDataCreator: LiveDataCreator<T>?,
    noinline func: (T) -> Unit
) {
    var lastTime: Long = 0
    // Fixed 5000 ms window; an Event dropped here never calls getContent, so it stays unhandled
    // for other observers.
    val debounce = 5000L
    val data = liveDataCreator?.liveData
    data?.observe(
        this,
        {
            val isFirstObserve = lastTime == 0L
            if (System.currentTimeMillis() > lastTime + debounce || isFirstObserve) {
                lastTime = System.currentTimeMillis()
                val event = (it as Event<T>).getContent()
                if (event != null) func(event)
            }
        }
    )
}
