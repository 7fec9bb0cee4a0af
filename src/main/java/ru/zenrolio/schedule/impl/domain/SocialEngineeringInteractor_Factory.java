/*
 * Builds a SocialEngineeringInteractor around a schedule repository, asking the stored provider
 * for the repository on every get() call, so each call yields a new interactor.
 */
package ru.zenrolio.schedule.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SocialEngineeringInteractor_Factory implements Factory<SocialEngineeringInteractor> {
  public final Provider<ScheduleRepository> repositoryProvider;

  // Keeps the provider unresolved, so the repository is fetched only when get() runs.
  public SocialEngineeringInteractor_Factory(dagger.internal.Provider<ScheduleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SocialEngineeringInteractor get() {
    return new SocialEngineeringInteractor(repositoryProvider.get());
  }
}
