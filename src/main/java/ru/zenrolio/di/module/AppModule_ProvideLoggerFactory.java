/*
 * Dagger Factory supplying the PartialLogger binding from AppModule; it keeps the module instance
 * it was built with and answers each get() with a PartialLoggerImpl.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.logs.core.PartialLogger;
import ru.zenrolio.logs.core.PartialLoggerImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideLoggerFactory implements Factory<PartialLogger> {
    public final AppModule module;

    public AppModule_ProvideLoggerFactory(AppModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public PartialLogger get() {
        // No caching happens here, so two get() calls yield two distinct loggers.
        return new PartialLoggerImpl();
    }
}
