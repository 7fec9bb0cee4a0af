/*
 * Holds at most one success and one failure callback and forwards a delivered value or error to
 * the matching one. A delivery made while its callback is unset is dropped, not queued.
 */
package ru.rustore.sdk.core.tasks

class TaskResultProvider<T> {
    private var onSuccessListener: ((T) -> Unit)? = null
    private var onFailureListener: ((Throwable) -> Unit)? = null

    /**
     * Replaces any earlier success listener and returns this so the two setters can be chained.
     */
    fun setOnSuccessListener(listener: ((T) -> Unit)): TaskResultProvider<T> {
        onSuccessListener = listener
        return this
    }

    fun setOnFailureListener(listener: ((Throwable) -> Unit)): TaskResultProvider<T> {
        onFailureListener = listener
        return this
    }

    fun deliverResult(result: T) {
        onSuccessListener?.invoke(result)
    }

    fun deliverError(throwable: Throwable) {
        onFailureListener?.invoke(throwable)
    }
}
