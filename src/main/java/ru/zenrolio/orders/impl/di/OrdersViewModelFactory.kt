/*
 * Specializes the shared ViewModelFactory for the orders feature by passing the map of ViewModel
 * classes to their providers straight to the base class.
 */
package ru.zenrolio.orders.impl.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import ru.zenrolio.mvvm.di.ViewModelFactory

internal class OrdersViewModelFactory(
    creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelFactory(creators)
