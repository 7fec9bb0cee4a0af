/*
 * Resolves the AppComponent from its provider on each get() and passes it to provideAuthProvider.
 * It returns whatever AuthProvider the auth component gives back.
 */
package ru.zenrolio.di.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.di.AppComponent

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AuthDepsModule_Companion_ProvideAuthProviderFactory(
  private val depsImplProvider: dagger.internal.Provider<AppComponent>,
) : Factory<AuthProvider> {
  override fun `get`(): AuthProvider =
    AuthDepsModule.provideAuthProvider(depsImplProvider.get())
}
