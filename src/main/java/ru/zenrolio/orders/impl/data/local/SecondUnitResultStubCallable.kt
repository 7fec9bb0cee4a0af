package ru.zenrolio.orders.impl.data.local

import java.util.concurrent.Callable

/**
 * Behaves like UnitResultStubCallable: call() always throws NullPointerException.
 */
internal class SecondUnitResultStubCallable : Callable<Unit> {
    // Has no body to run; always fails.
    override fun call(): Unit {
        throw NullPointerException()
    }
}
