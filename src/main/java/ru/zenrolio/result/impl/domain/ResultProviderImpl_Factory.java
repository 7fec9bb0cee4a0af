/*
 * Stateless Dagger factory whose get() builds a new ResultProviderImpl on each call. getInstance()
 * hands out the single shared factory.
 */
package ru.zenrolio.result.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResultProviderImpl_Factory implements Factory<ResultProviderImpl> {

    /**
     * Holder class defers creating INSTANCE until its first access, using class initialization.
     */
    public static final class InstanceHolder {
        public static final ResultProviderImpl_Factory INSTANCE = new ResultProviderImpl_Factory();
    }

    @Override
    public ResultProviderImpl get() {
        return new ResultProviderImpl();
    }

    public static ResultProviderImpl_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
