/*
 * Injectable subclass of ViewModelFactory that receives a map from ViewModel class to provider.
 */
package ru.zenrolio.info.impl.di

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import javax.inject.Provider
import ru.zenrolio.mvvm.di.ViewModelFactory

class InfoDescriptionViewModelFactory @Inject constructor(
    creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>,
) : ViewModelFactory(creators)
