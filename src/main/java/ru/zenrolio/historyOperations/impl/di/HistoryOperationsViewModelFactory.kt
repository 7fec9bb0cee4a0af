/*
 * Ties the shared ViewModelFactory to this feature's map of ViewModel classes to providers.
 */
package ru.zenrolio.historyOperations.impl.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import ru.zenrolio.mvvm.di.ViewModelFactory

/**
 * JvmSuppressWildcards keeps the Provider type exact, so Dagger can match it to its multibound
 * map.
 */
class HistoryOperationsViewModelFactory(
    creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelFactory(creators)
