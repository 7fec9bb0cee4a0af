package ru.zenrolio.orders.impl.data.local

import java.util.concurrent.Callable

/**
 * call() throws NullPointerException; it never completes normally with Unit.
 */
internal class UnitResultStubCallable : Callable<Unit> {
    // Has no body to run; always fails.
    override fun call(): Unit {
        throw NullPointerException()
    }
}
