/*
 * Two inline helpers that run a block only when a condition on the receiver holds and do nothing
 * otherwise.
 */
package ru.zenrolio.repository.core

/**
 * Runs block only when the receiver is true; inline, so block may suspend in a coroutine.
 */
inline fun Boolean.whenTrue(block: () -> Unit) {
    if (this) block()
}

/**
 * Runs block with the list only when it has elements.
 */
inline fun <T> List<T>.ifNotEmpty(block: (List<T>) -> Unit) {
    // An empty list skips the block, and the block receives the receiver list itself.
    if (isNotEmpty()) block(this)
}
