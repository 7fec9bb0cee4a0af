/*
 * Builds a ScheduleInteractor from a schedule repository and a scan provider, both held as
 * providers and resolved only when get() runs.
 */
package ru.zenrolio.schedule.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.scan.api.ScanProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ScheduleInteractor_Factory implements Factory<ScheduleInteractor> {
  public final Provider<ScheduleRepository> repositoryProvider;

  public final Provider<ScanProvider> scanProvider;

  // Only stores the two providers and resolves neither, so building the factory creates neither
  // dependency.
  public ScheduleInteractor_Factory(dagger.internal.Provider<ScheduleRepository> repositoryProvider,
      Provider<ScanProvider> scanProvider) {
    this.repositoryProvider = repositoryProvider;
    this.scanProvider = scanProvider;
  }

  @Override
  public ScheduleInteractor get() {
    return new ScheduleInteractor(repositoryProvider.get(), scanProvider.get());
  }
}
