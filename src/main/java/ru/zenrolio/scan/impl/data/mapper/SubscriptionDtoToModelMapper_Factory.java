/*
 * Dagger factory that builds a SubscriptionDtoToModelMapper from a parts-button mapper and a
 * bottom-sheet mapper, taking one from each provider on every get(). Its output in turn feeds the
 * schedule-list factory's subscription provider.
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
public final class SubscriptionDtoToModelMapper_Factory implements Factory<SubscriptionDtoToModelMapper> {
    public final Provider<SubscriptionPartsButtonDtoToModelMapper> subscriptionPartsButtonMapperProvider;
    public final Provider<SubscriptionBottomSheetDtoToModelMapper> subscriptionBottomSheetMapperProvider;

    /**
     * Only the bottom-sheet provider is injected; the parts-button provider is fixed to its shared
     * stateless factory.
     */
    public SubscriptionDtoToModelMapper_Factory(dagger.internal.Provider<SubscriptionBottomSheetDtoToModelMapper> provider) {
        this.subscriptionPartsButtonMapperProvider = SubscriptionPartsButtonDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
        this.subscriptionBottomSheetMapperProvider = provider;
    }

    @Override
    public SubscriptionDtoToModelMapper get() {
        // Argument order matches the mapper's constructor: parts button first, then bottom sheet.
        return new SubscriptionDtoToModelMapper(this.subscriptionPartsButtonMapperProvider.get(), this.subscriptionBottomSheetMapperProvider.get());
    }
}
