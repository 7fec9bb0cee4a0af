package ru.zenrolio.config.impl.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ConfigRemoteStorageFactory. It declares no injected dependencies, so it has
 * no provider fields or constructor.
 */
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
public final class ConfigRemoteStorageFactory_Factory implements Factory<ConfigRemoteStorageFactory> {
    @Override
    public ConfigRemoteStorageFactory get() {
        throw null;
    }
}
