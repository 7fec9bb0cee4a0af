/*
 * Passes a map from each ViewModel class to its provider straight to ViewModelFactory.
 * @JvmSuppressWildcards keeps the Provider type invariant in the JVM signature.
 */
package ru.zenrolio.di.module

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import ru.zenrolio.mvvm.di.ViewModelFactory

class AppViewModelFactory(
    creators: Map<Class<out ViewModel?>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelFactory(creators)
