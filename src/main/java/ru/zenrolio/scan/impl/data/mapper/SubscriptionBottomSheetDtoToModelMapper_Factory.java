/*
 * Dagger factory for SubscriptionBottomSheetDtoToModelMapper that combines a subscription-button
 * mapper and a description-block mapper. Both come from shared stateless factories, and each get()
 * takes a new instance of each. The subscription mapper factory receives this factory as its
 * bottom-sheet provider.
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
public final class SubscriptionBottomSheetDtoToModelMapper_Factory implements Factory<SubscriptionBottomSheetDtoToModelMapper> {
    public final Provider<SubscriptionButtonDtoToModelMapper> subscriptionButtonMapperProvider;
    public final Provider<SubscriptionDescriptionBlockDtoToModelMapper> subscriptionDescriptionBlockMapperProvider;

    /**
     * No parameters are needed because both dependencies are fixed to shared factory instances.
     */
    public SubscriptionBottomSheetDtoToModelMapper_Factory() {
        this.subscriptionButtonMapperProvider = SubscriptionButtonDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
        this.subscriptionDescriptionBlockMapperProvider = SubscriptionDescriptionBlockDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
    }

    @Override
    public SubscriptionBottomSheetDtoToModelMapper get() {
        // Arguments follow the constructor order: button mapper, then description-block mapper.
        return new SubscriptionBottomSheetDtoToModelMapper(this.subscriptionButtonMapperProvider.get(), this.subscriptionDescriptionBlockMapperProvider.get());
    }
}
