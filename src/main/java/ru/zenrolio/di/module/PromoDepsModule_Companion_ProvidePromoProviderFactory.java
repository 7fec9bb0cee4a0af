/*
 * Dagger Factory for the PromoProvider binding of the promo dependencies module's companion; it
 * keeps no fields and has only the implicit constructor.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.promo.api.PromoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromoDepsModule_Companion_ProvidePromoProviderFactory implements Factory<PromoProvider> {

    @Override // javax.inject.Provider
    public PromoProvider get() {
        throw null;
    }
}
