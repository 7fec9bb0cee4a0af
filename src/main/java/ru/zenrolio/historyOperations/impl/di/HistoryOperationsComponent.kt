/*
 * Dagger component for the operation-history feature: the factory builds it from
 * HistoryOperationsDeps plus HistoryOperationsModule, then fills the injected fields of both
 * fragments.
 */
package ru.zenrolio.historyOperations.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.historyOperations.api.HistoryOperationsDeps
import ru.zenrolio.historyOperations.impl.presentation.details.view.OperationDetailsFragment
import ru.zenrolio.historyOperations.impl.presentation.history.HistoryOperationsFragment

/**
 * Singleton here scopes bindings to one component instance, not the whole process.
 */
@Singleton
@Component(
    modules = [
        HistoryOperationsModule::class
    ],
    dependencies = [
        HistoryOperationsDeps::class
    ]
)
interface HistoryOperationsComponent {

    fun injectHistoryOperationsFragment(fragment: HistoryOperationsFragment)

    fun injectOperationDetailsFragment(fragment: OperationDetailsFragment)

    @Component.Factory
    interface Factory {

        fun create(deps: HistoryOperationsDeps): HistoryOperationsComponent
    }
}
