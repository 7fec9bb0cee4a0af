/*
 * Supplies ConfigModelToEntityMapper to the dependency graph. A single argument-free factory is
 * shared through its holder, and each get() constructs a fresh mapper, so any reuse must come from
 * a caching wrapper around it.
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
public final class ConfigModelToEntityMapper_Factory implements Factory<ConfigModelToEntityMapper> {
    @Override
    public ConfigModelToEntityMapper get() {
        return new ConfigModelToEntityMapper();
    }

    // Returns the holder-held factory, which the JVM creates once on first access to
    // InstanceHolder.
    public static ConfigModelToEntityMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final ConfigModelToEntityMapper_Factory INSTANCE = new ConfigModelToEntityMapper_Factory();
    }
}
