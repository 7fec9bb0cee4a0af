/*
 * Passes the @IntoMap-filled map from ViewModel class to provider into the shared ViewModelFactory
 * base.
 */
package ru.zenrolio.payments.impl.di

import androidx.lifecycle.ViewModel
import ru.zenrolio.mvvm.di.ViewModelFactory
import javax.inject.Inject
import javax.inject.Provider

class PaymentsViewModelFactory @Inject constructor(
    creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelFactory(creators)
