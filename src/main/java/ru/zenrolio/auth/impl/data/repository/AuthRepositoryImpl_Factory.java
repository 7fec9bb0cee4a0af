/*
 * Creates AuthRepositoryImpl from four dependencies held as providers: the remote storage, the
 * local storage and the two result mappers. The providers are stored at construction and resolved
 * only inside get, so wiring the graph reads nothing. Each get call resolves all four afresh and
 * builds a new repository.
 */
package ru.zenrolio.auth.impl.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.auth.impl.data.local.AuthLocalStorage;
import ru.zenrolio.auth.impl.data.mapper.AgreementResultDtoToModelMapper;
import ru.zenrolio.auth.impl.data.mapper.AgreementResultDtoToModelMapper_Factory;
import ru.zenrolio.auth.impl.data.mapper.AuthResultDtoToModelMapper;
import ru.zenrolio.auth.impl.data.mapper.AuthResultDtoToModelMapper_Factory;
import ru.zenrolio.auth.impl.data.remote.AuthRemoteStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  public final Provider<AuthRemoteStorage> remoteStorageProvider;

  public final Provider<AuthLocalStorage> localStorageProvider;

  public final Provider<AuthResultDtoToModelMapper> authResultMapperProvider;

  public final Provider<AgreementResultDtoToModelMapper> agreementResultMapperProvider;

  // Accepts dagger.internal providers and concrete mapper factories but stores them as
  // javax.inject Providers, which all four arguments also implement.
  public AuthRepositoryImpl_Factory(dagger.internal.Provider<AuthRemoteStorage> remoteStorageProvider,
      dagger.internal.Provider<AuthLocalStorage> localStorageProvider,
      AuthResultDtoToModelMapper_Factory authResultMapperProvider,
      AgreementResultDtoToModelMapper_Factory agreementResultMapperProvider) {
    this.remoteStorageProvider = remoteStorageProvider;
    this.localStorageProvider = localStorageProvider;
    this.authResultMapperProvider = authResultMapperProvider;
    this.agreementResultMapperProvider = agreementResultMapperProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Arguments are resolved in constructor order, remote storage first. Any caching is left to
    // the caller, such as a DoubleCheck wrapper.
    return new AuthRepositoryImpl(remoteStorageProvider.get(), localStorageProvider.get(), authResultMapperProvider.get(), agreementResultMapperProvider.get());
  }
}
