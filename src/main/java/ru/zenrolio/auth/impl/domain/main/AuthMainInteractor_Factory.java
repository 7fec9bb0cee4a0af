/*
 * Dagger factory that creates a new AuthMainInteractor on each get(), asking
 * authRepositoryProvider for the repository at that moment.
 */
package ru.zenrolio.auth.impl.domain.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.impl.data.repository.AuthRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthMainInteractor_Factory implements Factory<AuthMainInteractor> {
  public final Provider<AuthRepository> authRepositoryProvider;

  public AuthMainInteractor_Factory(dagger.internal.Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public final AuthMainInteractor get() {
    // A new interactor comes back on every call, so each AuthViewModel built by
    // AuthViewModel_Factory receives its own interactor.
    return new AuthMainInteractor(authRepositoryProvider.get());
  }
}
