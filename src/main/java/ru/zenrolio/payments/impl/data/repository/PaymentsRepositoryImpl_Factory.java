/*
 * Supplies PaymentsRepositoryImpl instances through Dagger's Factory interface. Local and remote
 * storage, a time manager and three mappers reach the repository through stored providers. None of
 * them is resolved until get() runs. The factory keeps no repository of its own, so a single
 * shared repository depends on how this factory is bound, not on this code.
 */
package ru.zenrolio.payments.impl.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.zenrolio.payments.impl.data.local.PaymentsLocalStorage;
import ru.zenrolio.payments.impl.data.mapper.AdvicesDtoToModelMapper;
import ru.zenrolio.payments.impl.data.mapper.OverdueDtoToModelMapper;
import ru.zenrolio.payments.impl.data.mapper.SessionDtoToModelMapper;
import ru.zenrolio.payments.impl.data.remote.retrofit.PaymentsRemoteStorage;
import ru.zenrolio.repository.core.RepositoryTimeManager;

/** Builds PaymentsRepositoryImpl from its providers, in the generated form. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsRepositoryImpl_Factory implements Factory<PaymentsRepositoryImpl> {
  /**
   * Each field keeps the provider, not the dependency, so creating the factory triggers no storage
   * or mapper creation.
   */
  private final Provider<PaymentsLocalStorage> localStorageProvider;
  private final Provider<PaymentsRemoteStorage> remoteStorageProvider;
  private final Provider<RepositoryTimeManager> timeManagerProvider;
  private final Provider<SessionDtoToModelMapper> sessionMapperProvider;
  private final Provider<AdvicesDtoToModelMapper> advicesMapperProvider;
  private final Provider<OverdueDtoToModelMapper> overdueMapperProvider;

  public PaymentsRepositoryImpl_Factory(Provider<PaymentsLocalStorage> localStorageProvider, Provider<PaymentsRemoteStorage> remoteStorageProvider, Provider<RepositoryTimeManager> timeManagerProvider, Provider<SessionDtoToModelMapper> sessionMapperProvider, Provider<AdvicesDtoToModelMapper> advicesMapperProvider, Provider<OverdueDtoToModelMapper> overdueMapperProvider) {
    this.localStorageProvider = localStorageProvider;
    this.remoteStorageProvider = remoteStorageProvider;
    this.timeManagerProvider = timeManagerProvider;
    this.sessionMapperProvider = sessionMapperProvider;
    this.advicesMapperProvider = advicesMapperProvider;
    this.overdueMapperProvider = overdueMapperProvider;
  }

  @Override
  public PaymentsRepositoryImpl get() {
    // Resolves all six providers on every call, in constructor order, and builds a new repository
    // from them. The types are distinct, so a swapped argument is a compile error. An exception
    // from any provider, for example while storage is being created, propagates and no repository
    // is returned.
    return new PaymentsRepositoryImpl(localStorageProvider.get(), remoteStorageProvider.get(), timeManagerProvider.get(), sessionMapperProvider.get(), advicesMapperProvider.get(), overdueMapperProvider.get());
  }
}
