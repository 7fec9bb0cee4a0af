/*
 * Registers five ViewModel implementations in a multibound map keyed by their class. Dagger
 * collects these entries into the Map<Class, Provider<ViewModel>> that
 * SubscriptionsViewModelFactory receives. A new screen needs its own @Binds @IntoMap entry here.
 * Two entries with the same key make the graph fail to build.
 */
package ru.zenrolio.subscriptions.impl.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.zenrolio.mvvm.di.ViewModelKey
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsListViewModel
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsPayViewModel
import ru.zenrolio.subscriptions.impl.presentation.subscriptionDetails.SubscriptionDetailsViewModel
import ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet.SubscriptionBottomSheetViewModel
import ru.zenrolio.subscriptions.impl.presentation.turnOffSubscription.SubscriptionTurnOffViewModel

@Module
internal interface SubscriptionsViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionsListViewModel::class)
    fun bindSubscriptionsListViewModel(impl: SubscriptionsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionsPayViewModel::class)
    fun bindSubscriptionsPayViewModel(impl: SubscriptionsPayViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionDetailsViewModel::class)
    fun bindSubscriptionDetailsViewModel(impl: SubscriptionDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionBottomSheetViewModel::class)
    fun bindSubscriptionBottomSheetViewModel(impl: SubscriptionBottomSheetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SubscriptionTurnOffViewModel::class)
    fun bindSubscriptionTurnOffViewModel(impl: SubscriptionTurnOffViewModel): ViewModel
}
