/*
 * Builds HistoryOperationsRepositoryImpl objects for Dagger from a provider of the remote storage
 * and from the two mapper factories. The mapper factories are stored in Provider fields, which
 * works because Dagger's Factory is a kind of javax.inject.Provider; get() then resolves the
 * storage and asks each mapper factory for a new mapper.
 */
package ru.zenrolio.historyOperations.impl.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.historyOperations.impl.data.mapper.DetailsOperationDtoToModelMapper;
import ru.zenrolio.historyOperations.impl.data.mapper.DetailsOperationDtoToModelMapper_Factory;
import ru.zenrolio.historyOperations.impl.data.mapper.HistoryOperationDtoToModelMapper;
import ru.zenrolio.historyOperations.impl.data.mapper.HistoryOperationDtoToModelMapper_Factory;
import ru.zenrolio.historyOperations.impl.data.remote.HistoryOperationsRemoteStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HistoryOperationsRepositoryImpl_Factory implements Factory<HistoryOperationsRepositoryImpl> {
  public final Provider<HistoryOperationsRemoteStorage> remoteStorageProvider;

  public final Provider<HistoryOperationDtoToModelMapper> historyOperationMapperFactoryProvider;

  public final Provider<DetailsOperationDtoToModelMapper> detailsOperationMapperFactoryProvider;

  // The mapper factories passed here hold no state, so any instance works; as their get()
  // constructs a fresh mapper each time, every repository built here receives its own two mappers.
  public HistoryOperationsRepositoryImpl_Factory(
      dagger.internal.Provider<HistoryOperationsRemoteStorage> remoteStorageProvider,
      HistoryOperationDtoToModelMapper_Factory historyOperationMapperFactoryProvider,
      DetailsOperationDtoToModelMapper_Factory detailsOperationMapperFactoryProvider) {
    this.remoteStorageProvider = remoteStorageProvider;
    this.historyOperationMapperFactoryProvider = historyOperationMapperFactoryProvider;
    this.detailsOperationMapperFactoryProvider = detailsOperationMapperFactoryProvider;
  }

  @Override
  public HistoryOperationsRepositoryImpl get() {
    // Arguments follow the repository constructor: storage first, then history mapper, then
    // details mapper.
    return new HistoryOperationsRepositoryImpl(remoteStorageProvider.get(), historyOperationMapperFactoryProvider.get(), detailsOperationMapperFactoryProvider.get());
  }
}
