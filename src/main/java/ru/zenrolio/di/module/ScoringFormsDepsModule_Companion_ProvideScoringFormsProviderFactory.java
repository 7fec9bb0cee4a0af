/*
 * Dagger Factory for the ScoringFormsProvider binding of the scoring-forms dependencies module's
 * companion; it keeps no fields and has only the implicit no-argument constructor.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.scoring.forms.api.ScoringFormsProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScoringFormsDepsModule_Companion_ProvideScoringFormsProviderFactory implements Factory<ScoringFormsProvider> {

    @Override // javax.inject.Provider
    public ScoringFormsProvider get() {
        throw null;
    }
}
