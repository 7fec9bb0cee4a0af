package ru.zenrolio.mvvm.core

/**
 * Unchecked cast, so a wrong stored type fails where the value is used.
 */
@Suppress("UNCHECKED_CAST")
var <T> LiveDataCreator<T>.value: T
    get() = liveData.value as T
    set(value) = liveData.setValue(value)

/**
 * Wrapping in Event lets only the first reader get this value through getContent.
 */
fun <T : Any> LiveDataCreator<T>.sendEvent(event: T) = liveData.setValue(Event(event))
