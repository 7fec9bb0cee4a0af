/*
 * Stateless Dagger factory whose get() returns a new SubscriptionDescriptionBlockDtoToModelMapper
 * per call. The bottom-sheet factory uses its shared INSTANCE as the description-block provider.
 */
package ru.zenrolio.scan.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubscriptionDescriptionBlockDtoToModelMapper_Factory implements Factory<SubscriptionDescriptionBlockDtoToModelMapper> {

    /**
     * Built once, on the first access of the holder class.
     */
    public static final class InstanceHolder {
        public static final SubscriptionDescriptionBlockDtoToModelMapper_Factory INSTANCE = new SubscriptionDescriptionBlockDtoToModelMapper_Factory();
    }

    @Override
    public SubscriptionDescriptionBlockDtoToModelMapper get() {
        return new SubscriptionDescriptionBlockDtoToModelMapper();
    }
}
