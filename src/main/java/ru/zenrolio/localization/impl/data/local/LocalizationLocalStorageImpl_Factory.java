/*
 * Builds LocalizationLocalStorageImpl for Dagger from the localization database and two mappers,
 * one from model to entity and one back. Each get() asks every provider in turn and passes the
 * results to the constructor, so the storage is rebuilt on every call and this factory holds no
 * instance.
 */
package ru.zenrolio.localization.impl.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.localization.impl.data.mapper.LocalizationEntityToModelMapper;
import ru.zenrolio.localization.impl.data.mapper.LocalizationEntityToModelMapper_Factory;
import ru.zenrolio.localization.impl.data.mapper.LocalizationModelToEntityMapper;
import ru.zenrolio.localization.impl.data.mapper.LocalizationModelToEntityMapper_Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationLocalStorageImpl_Factory implements Factory<LocalizationLocalStorageImpl> {
  public final Provider<LocalizationDatabase> databaseProvider;

  public final Provider<LocalizationModelToEntityMapper> modelToEntityMapperProvider;

  public final Provider<LocalizationEntityToModelMapper> entityToModelMapperProvider;

  /**
   * The mapper factories are passed in directly and stored as providers of their mappers, so each
   * get() gets its mappers through those factories.
   */
  public LocalizationLocalStorageImpl_Factory(dagger.internal.Provider<LocalizationDatabase> databaseProvider,
      LocalizationModelToEntityMapper_Factory modelToEntityMapperProvider,
      LocalizationEntityToModelMapper_Factory entityToModelMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.modelToEntityMapperProvider = modelToEntityMapperProvider;
    this.entityToModelMapperProvider = entityToModelMapperProvider;
  }

  @Override
  public final LocalizationLocalStorageImpl get() {
    LocalizationDatabase database = databaseProvider.get();
    LocalizationModelToEntityMapper modelToEntityMapper = modelToEntityMapperProvider.get();
    LocalizationEntityToModelMapper entityToModelMapper = entityToModelMapperProvider.get();
    // Arguments go in the order database, model-to-entity mapper, entity-to-model mapper; the two
    // mapper types differ, so swapping them would not compile.
    return new LocalizationLocalStorageImpl(database, modelToEntityMapper, entityToModelMapper);
  }
}
