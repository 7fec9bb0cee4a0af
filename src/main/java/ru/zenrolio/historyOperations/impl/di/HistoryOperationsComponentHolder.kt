/*
 * Keeps a single HistoryOperationsComponent in a process-wide object, so fragments calling
 * getOrCreateComponent share one graph.
 */
package ru.zenrolio.historyOperations.impl.di

import ru.zenrolio.historyOperations.api.HistoryOperationsDeps

object HistoryOperationsComponentHolder {

    var component: HistoryOperationsComponent? = null

    fun getOrCreateComponent(
        deps: HistoryOperationsDeps
    ): HistoryOperationsComponent {
        // Copying the mutable property into a local lets the null check smart-cast it to non-null.
        var materializedComponent = component
        if (materializedComponent == null) {
            materializedComponent = DaggerHistoryOperationsComponent
                .factory()
                .create(deps)
            component = materializedComponent
        }
        return materializedComponent
    }
}
