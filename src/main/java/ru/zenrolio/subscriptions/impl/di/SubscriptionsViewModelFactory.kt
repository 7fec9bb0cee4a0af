/*
 * Exposes the shared ViewModelFactory base as a singleton fed with this feature's map from
 * ViewModel class to Provider. @JvmSuppressWildcards keeps the value type as Provider<ViewModel>
 * so that it matches the multibound map.
 */
package ru.zenrolio.subscriptions.impl.di

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import ru.zenrolio.mvvm.di.ViewModelFactory

@Singleton
class SubscriptionsViewModelFactory @Inject constructor(
    creators: Map<Class<out ViewModel?>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelFactory(creators)
