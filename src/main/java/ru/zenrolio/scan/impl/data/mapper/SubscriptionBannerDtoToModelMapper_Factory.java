/*
 * Dagger factory that builds each SubscriptionBannerDtoToModelMapper around a new
 * subscription-button mapper. Each get() call draws that mapper from the shared button factory.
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
public final class SubscriptionBannerDtoToModelMapper_Factory implements Factory<SubscriptionBannerDtoToModelMapper> {
    public final Provider<SubscriptionButtonDtoToModelMapper> subscriptionButtonMapperProvider;

    /**
     * Has no parameters because its single dependency is fixed to the stateless shared button
     * factory.
     */
    public SubscriptionBannerDtoToModelMapper_Factory() {
        this.subscriptionButtonMapperProvider = SubscriptionButtonDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
    }

    @Override
    public SubscriptionBannerDtoToModelMapper get() {
        return new SubscriptionBannerDtoToModelMapper(this.subscriptionButtonMapperProvider.get());
    }
}
