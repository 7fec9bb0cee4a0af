/*
 * Stateless Dagger factory whose get() creates a new SubscriptionButtonDtoToModelMapper each call.
 * Its shared INSTANCE feeds the schedule-list, banner and bottom-sheet factories.
 */
package ru.zenrolio.scan.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubscriptionButtonDtoToModelMapper_Factory implements Factory<SubscriptionButtonDtoToModelMapper> {

    /**
     * Created on the first access of this holder class.
     */
    public static final class InstanceHolder {
        public static final SubscriptionButtonDtoToModelMapper_Factory INSTANCE = new SubscriptionButtonDtoToModelMapper_Factory();
    }

    @Override
    public SubscriptionButtonDtoToModelMapper get() {
        return new SubscriptionButtonDtoToModelMapper();
    }
}
