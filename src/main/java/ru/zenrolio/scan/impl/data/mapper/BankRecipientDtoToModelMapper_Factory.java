/*
 * Stateless Dagger factory whose get() returns a new BankRecipientDtoToModelMapper on each call.
 * Other mapper factories use its single INSTANCE as their bank-recipient provider.
 */
package ru.zenrolio.scan.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BankRecipientDtoToModelMapper_Factory implements Factory<BankRecipientDtoToModelMapper> {

    /**
     * Created on the first access of this holder class.
     */
    public static final class InstanceHolder {
        public static final BankRecipientDtoToModelMapper_Factory INSTANCE = new BankRecipientDtoToModelMapper_Factory();
    }

    @Override
    public BankRecipientDtoToModelMapper get() {
        return new BankRecipientDtoToModelMapper();
    }
}
