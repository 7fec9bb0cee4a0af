/*
 * Dagger Factory for the SplashLocalStorage binding of SplashModule's companion; it keeps no
 * fields and is built through its implicit no-argument constructor.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.data.local.splash.SplashLocalStorage;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SplashModule_Companion_ProvideSplashLocalStorageFactory implements Factory<SplashLocalStorage> {

    @Override // javax.inject.Provider
    public SplashLocalStorage get() {
        throw null;
    }
}
