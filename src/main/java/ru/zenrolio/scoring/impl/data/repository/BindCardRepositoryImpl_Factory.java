/*
 * Builds a BindCardRepositoryImpl from four providers: remote storage, local storage and two
 * DTO-to-model mappers. Each get() asks every provider for a value and passes the results to a new
 * repository. Any caching therefore comes from the providers the caller supplies, not from this
 * factory.
 */
package ru.zenrolio.scoring.impl.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.scoring.impl.data.local.ScoringLocalStorage;
import ru.zenrolio.scoring.impl.data.mapper.ScoringSendDtoToModelMapper;
import ru.zenrolio.scoring.impl.data.mapper.ScoringSendDtoToModelMapper_Factory;
import ru.zenrolio.scoring.impl.data.mapper.ScoringStatusDtoToModelMapper;
import ru.zenrolio.scoring.impl.data.remote.ScoringRemoteStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindCardRepositoryImpl_Factory implements Factory<BindCardRepositoryImpl> {
  public final Provider<ScoringRemoteStorage> remoteStorageProvider;

  public final Provider<ScoringLocalStorage> localStorageProvider;

  public final Provider<ScoringSendDtoToModelMapper> sendDtoMapperProvider;

  public final Provider<ScoringStatusDtoToModelMapper> statusDtoMapperProvider;

  /**
   * The parameters are declared as dagger.internal.Provider, and one as the concrete send-mapper
   * factory, yet they are stored in javax.inject.Provider fields. That assignment compiles only
   * because all of these types are subtypes of that interface.
   */
  public BindCardRepositoryImpl_Factory(dagger.internal.Provider<ScoringRemoteStorage> remoteStorageProvider,
      dagger.internal.Provider<ScoringLocalStorage> localStorageProvider,
      ScoringSendDtoToModelMapper_Factory sendDtoMapperProvider,
      dagger.internal.Provider<ScoringStatusDtoToModelMapper> statusDtoMapperProvider) {
    this.remoteStorageProvider = remoteStorageProvider;
    this.localStorageProvider = localStorageProvider;
    this.sendDtoMapperProvider = sendDtoMapperProvider;
    this.statusDtoMapperProvider = statusDtoMapperProvider;
  }

  @Override
  public final BindCardRepositoryImpl get() {
    // The arguments are resolved in constructor order on every call, and no instance is kept
    // between calls, so two calls give two repositories.
    return new BindCardRepositoryImpl(remoteStorageProvider.get(), localStorageProvider.get(), sendDtoMapperProvider.get(), statusDtoMapperProvider.get());
  }
}
