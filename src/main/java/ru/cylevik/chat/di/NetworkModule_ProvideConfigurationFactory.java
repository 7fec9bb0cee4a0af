/*
 * Supplies the Configuration already held in NetworkModule's configuration field to anything that
 * asks the Dagger graph for one. get() returns that same reference on every call and builds no new
 * object.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.chat.configuration.Configuration;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideConfigurationFactory implements Factory<Configuration> {
    public final NetworkModule module;

    public NetworkModule_ProvideConfigurationFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public final Configuration get() {
        Configuration configuration = module.configuration;
        // Throws NullPointerException while the module's configuration is still null, so a missing
        // value fails here rather than at its first use.
        Preconditions.checkNotNullFromProvides(configuration);
        return configuration;
    }
}
