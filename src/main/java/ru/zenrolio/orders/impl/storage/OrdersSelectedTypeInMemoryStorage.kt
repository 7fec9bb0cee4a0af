/*
 * Holds the chosen order filter as a process-wide variable that starts at ACTIVE and is lost when
 * the process ends.
 */
package ru.zenrolio.orders.impl.storage

import ru.zenrolio.orders.model.FilterOrder

internal object OrdersSelectedTypeInMemoryStorage {
    internal var selectedFilter = FilterOrder.ACTIVE
}
