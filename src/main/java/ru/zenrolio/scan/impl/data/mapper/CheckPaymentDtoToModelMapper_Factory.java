/*
 * Dagger factory that builds a CheckPaymentDtoToModelMapper from a schedule-list mapper and a
 * bank-recipient mapper. It calls get() on both providers every time its own get() runs.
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
public final class CheckPaymentDtoToModelMapper_Factory implements Factory<CheckPaymentDtoToModelMapper> {
    public final Provider<ScheduleListDtoToModelMapper> scheduleListMapperProvider;
    public final Provider<BankRecipientDtoToModelMapper> bankRecipientMapperProvider;

    /**
     * Only the schedule-list provider is passed in; the bank-recipient provider is fixed to the
     * shared stateless factory instance.
     */
    public CheckPaymentDtoToModelMapper_Factory(ScheduleListDtoToModelMapper_Factory provider) {
        this.scheduleListMapperProvider = provider;
        this.bankRecipientMapperProvider = BankRecipientDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
    }

    @Override
    public CheckPaymentDtoToModelMapper get() {
        // Argument order matches the mapper's constructor: schedule list first, then bank
        // recipient.
        return new CheckPaymentDtoToModelMapper(this.scheduleListMapperProvider.get(), this.bankRecipientMapperProvider.get());
    }
}
