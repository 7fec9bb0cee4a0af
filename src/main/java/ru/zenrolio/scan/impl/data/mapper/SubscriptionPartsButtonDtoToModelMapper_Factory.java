/*
 * Stateless Dagger factory whose get() returns a new SubscriptionPartsButtonDtoToModelMapper every
 * call. The subscription factory uses its shared INSTANCE.
 */
package ru.zenrolio.scan.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubscriptionPartsButtonDtoToModelMapper_Factory implements Factory<SubscriptionPartsButtonDtoToModelMapper> {

    /**
     * Initialized lazily on the first access of the holder class.
     */
    public static final class InstanceHolder {
        public static final SubscriptionPartsButtonDtoToModelMapper_Factory INSTANCE = new SubscriptionPartsButtonDtoToModelMapper_Factory();
    }

    @Override
    public SubscriptionPartsButtonDtoToModelMapper get() {
        return new SubscriptionPartsButtonDtoToModelMapper();
    }
}
