/*
 * Dagger factory that creates a new AuthPhoneInteractor on each get() call, asking
 * authRepositoryProvider for the repository at that moment.
 */
package ru.zenrolio.auth.impl.domain.phone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.impl.data.repository.AuthRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthPhoneInteractor_Factory implements Factory<AuthPhoneInteractor> {
  public final Provider<AuthRepository> authRepositoryProvider;

  public AuthPhoneInteractor_Factory(dagger.internal.Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public final AuthPhoneInteractor get() {
    // No instance is cached here; whether the repository is shared comes down to how
    // authRepositoryProvider is bound.
    return new AuthPhoneInteractor(authRepositoryProvider.get());
  }
}
