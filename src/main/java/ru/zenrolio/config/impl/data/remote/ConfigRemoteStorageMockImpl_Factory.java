/*
 * Produces ConfigRemoteStorageMockImpl, which takes no constructor arguments, so the factory holds
 * no state.
 */
package ru.zenrolio.config.impl.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class ConfigRemoteStorageMockImpl_Factory implements Factory<ConfigRemoteStorageMockImpl> {
    // No caching happens here; each call returns a new mock storage instance.
    @Override
    public ConfigRemoteStorageMockImpl get() {
        return new ConfigRemoteStorageMockImpl();
    }

    public static final class InstanceHolder {
    }
}
