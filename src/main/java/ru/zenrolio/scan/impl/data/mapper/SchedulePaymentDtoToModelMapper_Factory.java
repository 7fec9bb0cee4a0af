/*
 * Stateless Dagger factory whose get() creates a new SchedulePaymentDtoToModelMapper each call.
 * Its shared INSTANCE serves as the schedule-payment provider for the schedule-list factory.
 */
package ru.zenrolio.scan.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SchedulePaymentDtoToModelMapper_Factory implements Factory<SchedulePaymentDtoToModelMapper> {

    /**
     * Initialized on the first access of this holder class.
     */
    public static final class InstanceHolder {
        public static final SchedulePaymentDtoToModelMapper_Factory INSTANCE = new SchedulePaymentDtoToModelMapper_Factory();
    }

    @Override
    public SchedulePaymentDtoToModelMapper get() {
        return new SchedulePaymentDtoToModelMapper();
    }
}
