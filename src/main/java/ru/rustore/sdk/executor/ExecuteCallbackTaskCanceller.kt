/*
 * Cancels the future held in the shared reference, interrupting it if it is running, and does
 * nothing while that reference is still empty.
 */
package ru.rustore.sdk.executor

import java.util.concurrent.Future
import kotlin.jvm.internal.Ref

internal class ExecuteCallbackTaskCanceller(
    private val future: Ref.ObjectRef<Future<Unit>?>,
) : () -> Unit {

    override fun invoke() {
        future.element?.cancel(true)
    }
}
