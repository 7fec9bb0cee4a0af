/*
 * Dagger Factory for DispatchersContainer from DispatchersModule; the module passed to the
 * constructor is retained, and get() builds a fresh container each time.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.di.core.DispatchersContainer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DispatchersModule_ProvideDispatchersContainerFactory implements Factory<DispatchersContainer> {
    public final DispatchersModule module;

    public DispatchersModule_ProvideDispatchersContainerFactory(DispatchersModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public DispatchersContainer get() {
        // This class does no caching, so two get() calls return two separate containers.
        return new DispatchersContainer();
    }
}
