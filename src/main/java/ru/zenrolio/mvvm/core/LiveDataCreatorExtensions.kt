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

// Sets the value on the main thread
@JvmName("setCurrentValue")
infix fun <T> LiveDataCreator<T>.setValue(value: T) = liveData.setValue(value)

@Suppress("UNCHECKED_CAST")
@JvmName("getCurrentValue")
fun <T> LiveDataCreator<T>.getValue(): T? = liveData.value as T?

// Posts the value to the main thread from any thread
fun <T> LiveDataCreator<T>.postValue(value: T) = liveData.postValue(value)

/**
 * Reads the current value; assigning posts the new one to the main thread.
 */
var <T> LiveDataCreator<T>.postedValue: T?
    get() = getValue()
    set(value) = liveData.postValue(value)

/**
 * Replaces the current value with block's result; does nothing while there is no value.
 */
fun <T> LiveDataCreator<T>.modify(block: T.() -> T) {
    getValue()?.let { setValue(it.block()) }
}
