/*
 * Passes the map from ViewModel class to provider straight to the shared ViewModelFactory base.
 */
package ru.zenrolio.more.impl.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import ru.zenrolio.mvvm.di.ViewModelFactory

class MoreViewModelFactory(
    creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelFactory(creators)
