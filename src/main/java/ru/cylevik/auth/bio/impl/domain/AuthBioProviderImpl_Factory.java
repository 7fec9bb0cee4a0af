/*
 * Dagger factory that builds an AuthBioProviderImpl from a BiometricRepository and a Context. It
 * reads both providers on every get() call, so each call constructs a new instance.
 */
package ru.cylevik.auth.bio.impl.domain;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.cylevik.auth.bio.impl.domain.repository.BiometricRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthBioProviderImpl_Factory implements Factory<AuthBioProviderImpl> {
    public final Provider<Context> contextProvider;
    public final Provider<BiometricRepository> repositoryProvider;

    /**
     * The repository comes first and the Context second, which matches the order used in
     * DaggerAuthBioComponent.
     */
    public AuthBioProviderImpl_Factory(dagger.internal.Provider<BiometricRepository> provider, Provider<Context> provider2) {
        this.repositoryProvider = provider;
        this.contextProvider = provider2;
    }

    @Override // javax.inject.Provider
    public final AuthBioProviderImpl get() {
        return new AuthBioProviderImpl(this.repositoryProvider.get(), this.contextProvider.get());
    }
}
