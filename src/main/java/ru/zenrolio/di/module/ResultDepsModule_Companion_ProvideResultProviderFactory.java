/*
 * Dagger Factory for the ResultProvider binding of the result dependencies module's companion; it
 * keeps no fields and has only the implicit constructor.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.result.api.ResultProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResultDepsModule_Companion_ProvideResultProviderFactory implements Factory<ResultProvider> {

    @Override // javax.inject.Provider
    public ResultProvider get() {
        throw null;
    }
}
