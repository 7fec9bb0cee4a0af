package ru.zenrolio.orders.impl.data.local

import java.util.concurrent.Callable
import ru.zenrolio.orders.impl.data.local.model.OrderDb

/**
 * Any call() throws NullPointerException; it never yields an OrderDb or null.
 */
internal class OrderResultStubCallable : Callable<OrderDb?> {
    // Has no body to run; always fails.
    override fun call(): OrderDb? {
        throw NullPointerException()
    }
}
