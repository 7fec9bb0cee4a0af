/*
 * Passes the map of ViewModel classes to their providers unchanged to ViewModelFactory.
 */
package ru.zenrolio.merchant.impl.di

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import javax.inject.Provider
import ru.zenrolio.mvvm.di.ViewModelFactory

class MerchantViewModelFactory @Inject constructor(
    creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelFactory(creators)
