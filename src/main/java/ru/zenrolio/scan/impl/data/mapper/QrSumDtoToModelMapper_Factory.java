/*
 * Dagger factory that builds each QrSumDtoToModelMapper around a new bank-recipient mapper, which
 * it obtains from the shared bank-recipient factory.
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
public final class QrSumDtoToModelMapper_Factory implements Factory<QrSumDtoToModelMapper> {
    public final Provider<BankRecipientDtoToModelMapper> bankRecipientMapperProvider;

    /**
     * Takes no arguments because its only dependency comes from a stateless shared factory.
     */
    public QrSumDtoToModelMapper_Factory() {
        this.bankRecipientMapperProvider = BankRecipientDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
    }

    @Override
    public QrSumDtoToModelMapper get() {
        return new QrSumDtoToModelMapper(this.bankRecipientMapperProvider.get());
    }
}
