/*
 * Dagger Factory for the ScoringProvider binding of the scoring dependencies module's companion;
 * it keeps no fields and has only the implicit no-argument constructor.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.scoring.api.ScoringProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScoringDepsModule_Companion_ProvideScoringProviderFactory implements Factory<ScoringProvider> {

    @Override // javax.inject.Provider
    public ScoringProvider get() {
        throw null;
    }
}
