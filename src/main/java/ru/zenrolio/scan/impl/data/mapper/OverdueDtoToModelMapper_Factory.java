/*
 * Stateless Dagger factory for OverdueDtoToModelMapper. get() returns a new mapper on every call,
 * and getInstance() returns the one shared factory kept in InstanceHolder.
 */
package ru.zenrolio.scan.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OverdueDtoToModelMapper_Factory implements Factory<OverdueDtoToModelMapper> {

    /**
     * Built once, on the first access of the holder class.
     */
    public static final class InstanceHolder {
        public static final OverdueDtoToModelMapper_Factory INSTANCE = new OverdueDtoToModelMapper_Factory();
    }

    @Override
    public OverdueDtoToModelMapper get() {
        return new OverdueDtoToModelMapper();
    }

    public static OverdueDtoToModelMapper_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
