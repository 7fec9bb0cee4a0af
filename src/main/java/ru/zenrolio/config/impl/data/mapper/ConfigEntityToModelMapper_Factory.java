/*
 * Supplies ConfigEntityToModelMapper to the dependency graph with no dependencies. The factory
 * itself is a lazily created singleton, but get() builds a new mapper on every call and caches
 * nothing.
 */
package ru.zenrolio.config.impl.data.mapper;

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
public final class ConfigEntityToModelMapper_Factory implements Factory<ConfigEntityToModelMapper> {
    @Override
    public ConfigEntityToModelMapper get() {
        return new ConfigEntityToModelMapper();
    }

    // Always returns the same holder instance, so repeated create() calls allocate nothing after
    // the first.
    public static ConfigEntityToModelMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final ConfigEntityToModelMapper_Factory INSTANCE = new ConfigEntityToModelMapper_Factory();
    }
}
