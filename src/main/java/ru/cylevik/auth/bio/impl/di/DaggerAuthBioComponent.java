package ru.cylevik.auth.bio.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import ru.cylevik.auth.bio.api.AuthBioProvider;

@DaggerGenerated
public final class DaggerAuthBioComponent {

    public static final class AuthBioComponentImpl implements AuthBioComponent {
        public Provider contextProvider;
        public Provider storageProvider;
        public Provider repositoryProvider;
        public Provider authBioProviderProvider;

        @Override // ru.cylevik.auth.bio.impl.di.AuthBioComponent
        public final AuthBioProvider getProvider() {
            // The raw Provider result is cast here, and this call only delegates to
            // authBioProviderProvider.
            return (AuthBioProvider) this.authBioProviderProvider.get();
        }
    }

    public static final class Builder {
    }
}
