/*
 * Starts a block on this executor and returns a Task tied to it. The block's value or throwable
 * reaches the task through a shared TaskResultProvider. The canceller given to the Task reads the
 * future through a Ref, so the canceller can exist before submit returns.
 */
package ru.rustore.sdk.executor

import java.util.concurrent.Future
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.core.tasks.OnCompleteListener
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.core.tasks.TaskResultProvider

fun <T> Executor.executeTask(
    onCanceled: ((Throwable?) -> Unit)? = null,
    block: () -> T,
): Task<T> {

    val resultProvider: TaskResultProvider<T> = TaskResultProvider()
    val future: Ref.ObjectRef<Future<Unit>?> = Ref.ObjectRef()

    val input: () -> Unit = ExecuteCallbackTaskCanceller(future)
    val task: Task<T> = Task(resultProvider, input)

    // The callback is registered as both listeners, so it gets null after success and the
    // throwable after failure.
    if (onCanceled != null) {
        val listener = object : OnCompleteListener<T> {
            override fun onFailure(throwable: Throwable) {
                onCanceled.invoke(throwable)
            }

            override fun onSuccess(data: T) {
                onCanceled.invoke(null)
            }
        }
        task.addOnCompleteListener(listener, listener, null)
    }

    // The future is assigned only after the Task and canceller exist, so a cancel that runs before
    // this assignment finds an empty reference and does nothing.
    future.element =
        this.submit {
            // Catching here turns any throwable from block into a delivered error instead of
            // leaving it inside the future.
            try {
                resultProvider.deliverResult(block())
            } catch (t: Throwable) {
                resultProvider.deliverError(t)
            }
        }

    return task
}
