/*
 * Creates ConfigProviderImpl from a repository provider that is resolved only when get() runs. In
 * DaggerConfigComponent that provider is DoubleCheck-wrapped, so every ConfigProviderImpl built
 * there shares one repository instance.
 */
package ru.zenrolio.config.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.config.impl.data.repository.ConfigRepository;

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
public final class ConfigProviderImpl_Factory implements Factory<ConfigProviderImpl> {
    public final Provider<ConfigRepository> repositoryProvider;

    public ConfigProviderImpl_Factory(dagger.internal.Provider<ConfigRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ConfigProviderImpl get() {
        // Each call constructs a new ConfigProviderImpl, and any single-instance guarantee comes
        // from the wrapper around this factory.
        return new ConfigProviderImpl(repositoryProvider.get());
    }
}
