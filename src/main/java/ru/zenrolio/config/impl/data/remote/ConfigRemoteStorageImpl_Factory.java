package ru.zenrolio.config.impl.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ConfigRemoteStorageImpl. It declares no injected dependencies and holds no
 * provider fields.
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
public final class ConfigRemoteStorageImpl_Factory implements Factory<ConfigRemoteStorageImpl> {
    @Override
    public ConfigRemoteStorageImpl get() {
        throw null;
    }
}
