/*
 * Runs each submitted block on a single shared thread pool that ThreadPoolInitializer creates
 * lazily on the first submit.
 */
package ru.rustore.sdk.executor

import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor

internal object DefaultExecutor : Executor {

    private val threadPool: ThreadPoolExecutor by lazy {
        ThreadPoolInitializer()
    }

    override fun <T> submit(command: () -> T): Future<T> =
        threadPool.submit(command)

}
