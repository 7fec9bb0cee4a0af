/*
 * Declares the singleton-scoped Dagger graph for the subscriptions feature. It joins the bindings
 * of two modules with what SubscriptionsDeps exposes, hands out the SubscriptionsProvider, and
 * fills the @Inject members of five fragments. A graph can only be built through Factory.create,
 * which needs a SubscriptionsDeps instance.
 */
package ru.zenrolio.subscriptions.impl.di

import dagger.Component
import javax.inject.Singleton
import ru.zenrolio.subscriptions.api.SubscriptionsDeps
import ru.zenrolio.subscriptions.api.SubscriptionsProvider
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsListFragment
import ru.zenrolio.subscriptions.impl.presentation.SubscriptionsPayFragment
import ru.zenrolio.subscriptions.impl.presentation.subscriptionDetails.SubscriptionsDetailsFragment
import ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet.SubscriptionBottomSheetFragment
import ru.zenrolio.subscriptions.impl.presentation.turnOffSubscription.SubscriptionTurnOffFragment

/**
 * SubscriptionsDeps is a component dependency, so its provision methods can satisfy types that the
 * modules use but do not provide themselves.
 */
@Component(
    modules = [
        SubscriptionsModule::class,
        SubscriptionsViewModelModule::class,
    ],
    dependencies = [
        SubscriptionsDeps::class,
    ]
)
@Singleton
internal interface SubscriptionsComponent {

    fun getSubscriptionsProvider(): SubscriptionsProvider

    fun injectPayFragment(fragment: SubscriptionsPayFragment)

    fun injectBottomSheetFragment(fragment: SubscriptionBottomSheetFragment)

    fun injectDetailsFragment(fragment: SubscriptionsDetailsFragment)

    fun injectTurnOffFragment(fragment: SubscriptionTurnOffFragment)

    fun injectListFragment(fragment: SubscriptionsListFragment)


    /**
     * The only way to build the graph: deps must be supplied at creation and cannot be swapped
     * later.
     */
    @Component.Factory
    interface Factory {
        fun create(deps: SubscriptionsDeps): SubscriptionsComponent
    }
}
