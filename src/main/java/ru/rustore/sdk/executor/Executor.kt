/*
 * Contract for starting a block asynchronously and returning a Future for its result.
 */
package ru.rustore.sdk.executor

import java.util.concurrent.Future

interface Executor {
    fun <T: Any?>submit(block: () -> T): Future<T>
}
