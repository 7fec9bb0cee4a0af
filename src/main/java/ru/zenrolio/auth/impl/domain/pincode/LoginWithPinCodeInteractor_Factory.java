/*
 * Dagger factory that creates a new LoginWithPinCodeInteractor on each get() call. It combines a
 * chat mediator delegate, a biometric provider and the auth repository, each resolved from its own
 * provider at call time.
 */
package ru.zenrolio.auth.impl.domain.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.impl.data.repository.AuthRepository;
import ru.zenrolio.chat.delegate.ChatMediatorDelegate;
import ru.cylevik.auth.bio.api.AuthBioProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginWithPinCodeInteractor_Factory implements Factory<LoginWithPinCodeInteractor> {
  public final Provider<ChatMediatorDelegate> chatMediatorDelegateProvider;

  public final Provider<AuthBioProvider> bioProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  /**
   * The chat mediator parameter is typed as javax.inject.Provider, while the other two use
   * dagger.internal.Provider; all three are stored in javax.inject.Provider fields.
   */
  public LoginWithPinCodeInteractor_Factory(
      Provider<ChatMediatorDelegate> chatMediatorDelegateProvider,
      dagger.internal.Provider<AuthBioProvider> bioProvider,
      dagger.internal.Provider<AuthRepository> authRepositoryProvider) {
    this.chatMediatorDelegateProvider = chatMediatorDelegateProvider;
    this.bioProvider = bioProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public final LoginWithPinCodeInteractor get() {
    // The three providers are called in the constructor's argument order on every call, so nothing
    // is reused between instances except what a provider itself returns.
    return new LoginWithPinCodeInteractor(chatMediatorDelegateProvider.get(), bioProvider.get(), authRepositoryProvider.get());
  }
}
