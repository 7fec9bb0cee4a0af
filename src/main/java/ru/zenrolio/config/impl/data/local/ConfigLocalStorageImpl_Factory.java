/*
 * Dagger factory for ConfigLocalStorageImpl: it holds providers for the database and both mappers.
 * Each get call pulls one value from every provider and builds a new instance from them.
 */
package ru.zenrolio.config.impl.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.config.impl.data.mapper.ConfigEntityToModelMapper;
import ru.zenrolio.config.impl.data.mapper.ConfigEntityToModelMapper_Factory;
import ru.zenrolio.config.impl.data.mapper.ConfigModelToEntityMapper;
import ru.zenrolio.config.impl.data.mapper.ConfigModelToEntityMapper_Factory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigLocalStorageImpl_Factory implements Factory<ConfigLocalStorageImpl> {
  public final Provider databaseProvider;

  public final Provider modelToEntityMapperProvider;

  public final Provider entityToModelMapperProvider;

  /**
   * The two mapper factories are accepted as providers, so the mappers are built through them.
   */
  public ConfigLocalStorageImpl_Factory(dagger.internal.Provider databaseProvider,
      ConfigModelToEntityMapper_Factory modelToEntityMapperProvider,
      ConfigEntityToModelMapper_Factory entityToModelMapperProvider) {
    this.databaseProvider = databaseProvider;
    this.modelToEntityMapperProvider = modelToEntityMapperProvider;
    this.entityToModelMapperProvider = entityToModelMapperProvider;
  }

  @Override
  public ConfigLocalStorageImpl get() {
    // The providers are raw, so each result is cast. The arguments follow the constructor's order:
    // database, then model-to-entity mapper, then entity-to-model mapper.
    return new ConfigLocalStorageImpl((ConfigDatabase) databaseProvider.get(),
        (ConfigModelToEntityMapper) modelToEntityMapperProvider.get(),
        (ConfigEntityToModelMapper) entityToModelMapperProvider.get());
  }
}
