/*
 * Wires the biometric auth graph: Builder takes an AuthBioModule, and build() creates
 * AuthBioComponentImpl. Its constructor chains Context, SharedPreferences, storage, repository and
 * AuthBioProvider, each factory fed by the one before it. Every link except storage is wrapped in
 * DoubleCheck, so within one component those values are created once and shared. getProvider()
 * always hands back that single AuthBioProvider.
 */
package ru.cylevik.auth.bio.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.cylevik.auth.bio.api.AuthBioProvider;
import ru.cylevik.auth.bio.impl.data.local.BiometricDataStorageImpl_Factory;
import ru.cylevik.auth.bio.impl.data.repository.BiometricRepositoryImpl_Factory;
import ru.cylevik.auth.bio.impl.domain.AuthBioProviderImpl_Factory;

@DaggerGenerated
public final class DaggerAuthBioComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class AuthBioComponentImpl implements AuthBioComponent {
        public Provider contextProvider;
        public Provider storageProvider;
        public Provider repositoryProvider;
        public Provider authBioProviderProvider;

        AuthBioComponentImpl(AuthBioModule module) {
            this.contextProvider = DoubleCheck.provider(new AuthBioModule_ProvideContextFactory(module));
            Provider preferencesProvider = DoubleCheck.provider(new AuthBioModule_ProvideSharedPreferencesFactory(module, contextProvider));
            // Not cached, but its only user here is the cached repository factory, so one storage
            // is made per component.
            this.storageProvider = new BiometricDataStorageImpl_Factory(contextProvider, preferencesProvider);
            this.repositoryProvider = DoubleCheck.provider(new BiometricRepositoryImpl_Factory((BiometricDataStorageImpl_Factory) storageProvider));
            this.authBioProviderProvider = DoubleCheck.provider(new AuthBioProviderImpl_Factory(repositoryProvider, contextProvider));
        }

        @Override // ru.cylevik.auth.bio.impl.di.AuthBioComponent
        public final AuthBioProvider getProvider() {
            return (AuthBioProvider) this.authBioProviderProvider.get();
        }
    }

    public static final class Builder {
        private AuthBioModule authBioModule;

        public Builder authBioModule(AuthBioModule authBioModule) {
            this.authBioModule = Preconditions.checkNotNull(authBioModule);
            return this;
        }

        public AuthBioComponent build() {
            // Throws IllegalStateException when authBioModule(...) was never called before
            // build().
            Preconditions.checkBuilderRequirement(authBioModule, AuthBioModule.class);
            return new AuthBioComponentImpl(authBioModule);
        }
    }
}
