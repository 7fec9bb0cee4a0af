/*
 * Dagger Factory registered for the MobileServicesProvider binding of the app-info module's
 * companion; it keeps no fields and has only the implicit no-argument constructor.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.info.core.MobileServicesProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppInfoModule_Companion_ProvideMobileServicesProviderFactory implements Factory<MobileServicesProvider> {

    @Override // javax.inject.Provider
    public MobileServicesProvider get() {
        throw null;
    }
}
