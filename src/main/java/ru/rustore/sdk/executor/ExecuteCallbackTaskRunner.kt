/*
 * Runs a block that reports through a result provider, and routes any throwable the block throws
 * to that provider's failure listener.
 */
package ru.rustore.sdk.executor

import ru.rustore.sdk.core.tasks.TaskResultProvider

internal class ExecuteCallbackTaskRunner<T>(
    private val block: (TaskResultProvider<T>) -> Unit,
    private val resultProvider: TaskResultProvider<T>,
): () -> Unit {

    override fun invoke() {
        try {
            block.invoke(resultProvider)
        } catch (t: Throwable) {
            resultProvider.deliverError(t)
        }
    }
}
