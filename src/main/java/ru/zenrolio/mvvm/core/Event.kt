/*
 * Wraps a value so that only the first getContent call returns it; every later call gets null,
 * since handled is public and stays true.
 */
package ru.zenrolio.mvvm.core

// LiveData Event singles-shooter
open class Event<out T>(_content: T) {
    private val content: T? = _content

    fun getContent(): T? =
        if (handled) {
            null
        } else {
            handled = true
            content
        }

    var handled = false
}
