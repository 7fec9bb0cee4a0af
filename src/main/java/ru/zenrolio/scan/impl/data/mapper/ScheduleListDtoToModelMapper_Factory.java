/*
 * Dagger factory that assembles a ScheduleListDtoToModelMapper from four sub-mappers, calling
 * get() on each provider every time its own get() runs. The schedule-payment and
 * subscription-button mappers come from shared stateless factories. The subscription and
 * subscription-banner providers are supplied by the caller.
 */
package ru.zenrolio.scan.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScheduleListDtoToModelMapper_Factory implements Factory<ScheduleListDtoToModelMapper> {
    public final Provider<SchedulePaymentDtoToModelMapper> schedulePaymentMapperProvider;
    public final Provider<SubscriptionDtoToModelMapper> subscriptionMapperProvider;
    public final Provider<SubscriptionButtonDtoToModelMapper> subscriptionButtonMapperProvider;
    public final Provider<SubscriptionBannerDtoToModelMapper> subscriptionBannerMapperProvider;

    /**
     * Parameters are dagger.internal.Provider instances, and the javax.inject.Provider fields
     * accept them. provider feeds the subscription mapper and provider2 the banner mapper; their
     * differing type arguments stop them from being swapped at compile time.
     */
    public ScheduleListDtoToModelMapper_Factory(dagger.internal.Provider<SubscriptionDtoToModelMapper> provider, dagger.internal.Provider<SubscriptionBannerDtoToModelMapper> provider2) {
        this.schedulePaymentMapperProvider = SchedulePaymentDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
        this.subscriptionMapperProvider = provider;
        this.subscriptionButtonMapperProvider = SubscriptionButtonDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
        this.subscriptionBannerMapperProvider = provider2;
    }

    @Override
    public ScheduleListDtoToModelMapper get() {
        // Argument order follows the mapper's constructor: payment, subscription, button, banner.
        return new ScheduleListDtoToModelMapper(this.schedulePaymentMapperProvider.get(), this.subscriptionMapperProvider.get(), this.subscriptionButtonMapperProvider.get(), this.subscriptionBannerMapperProvider.get());
    }
}
