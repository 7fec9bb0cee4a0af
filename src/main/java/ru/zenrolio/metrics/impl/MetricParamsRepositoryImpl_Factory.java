/*
 * Creates a MetricParamsRepositoryImpl from a MetricParamsLocalStorage taken from the held
 * provider on each get(), returning a new repository every call.
 */
package ru.zenrolio.metrics.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricParamsRepositoryImpl_Factory implements Factory<MetricParamsRepositoryImpl> {
  public final Provider<MetricParamsLocalStorage> storageProvider;

  /**
   * The constructor takes the Dagger-internal Provider type, which the metrics component passes
   * in, while the field keeps the javax.inject view of it.
   */
  public MetricParamsRepositoryImpl_Factory(dagger.internal.Provider<MetricParamsLocalStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public final MetricParamsRepositoryImpl get() {
    return new MetricParamsRepositoryImpl(storageProvider.get());
  }
}
