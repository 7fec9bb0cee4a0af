/*
 * Dagger factory that returns the Context held by an AuthBioModule, asking the module again on
 * every get() call.
 */
package ru.cylevik.auth.bio.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthBioModule_ProvideContextFactory implements Factory<Context> {
    public final AuthBioModule module;

    public AuthBioModule_ProvideContextFactory(AuthBioModule authBioModule) {
        this.module = authBioModule;
    }

    @Override // javax.inject.Provider
    public final Context get() {
        Context context = this.module.provideContext();
        // A null from the module fails here with a NullPointerException instead of reaching the
        // storage or provider built from this Context.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
