/*
 * Supplies ConfigDtoToModelMapper to the dependency graph. The mapper takes no constructor
 * arguments, so one shared factory serves every caller, while each get() still builds a new
 * mapper.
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
public final class ConfigDtoToModelMapper_Factory implements Factory<ConfigDtoToModelMapper> {
    @Override
    public ConfigDtoToModelMapper get() {
        return new ConfigDtoToModelMapper();
    }

    // Returns the shared instance, which is allocated when the holder class is first initialized.
    public static ConfigDtoToModelMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static final class InstanceHolder {
        public static final ConfigDtoToModelMapper_Factory INSTANCE = new ConfigDtoToModelMapper_Factory();
    }
}
