/*
 * Dagger factory that builds a new AuthPinCodeInteractor on each get(), resolving the biometric
 * provider and the repository from their two providers on every call.
 */
package ru.zenrolio.auth.impl.domain.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.impl.data.repository.AuthRepository;
import ru.cylevik.auth.bio.api.AuthBioProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthPinCodeInteractor_Factory implements Factory<AuthPinCodeInteractor> {
  public final Provider<AuthBioProvider> bioProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public AuthPinCodeInteractor_Factory(dagger.internal.Provider<AuthBioProvider> bioProvider,
      dagger.internal.Provider<AuthRepository> authRepositoryProvider) {
    this.bioProvider = bioProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public final AuthPinCodeInteractor get() {
    // The arguments are passed in the constructor's order, biometric provider first and repository
    // second; if that signature changes, this call must change with it.
    return new AuthPinCodeInteractor(bioProvider.get(), authRepositoryProvider.get());
  }
}
