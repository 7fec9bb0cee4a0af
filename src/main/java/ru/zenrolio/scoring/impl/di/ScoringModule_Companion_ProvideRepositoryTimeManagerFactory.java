/*
 * Supplies a RepositoryTimeManager by constructing a new RepositoryTimeManagerImpl on every get().
 * The scoring component wraps this factory in DoubleCheck, so one instance is kept per component.
 */
package ru.zenrolio.scoring.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.repository.core.RepositoryTimeManager;
import ru.zenrolio.repository.core.RepositoryTimeManagerImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoringModule_Companion_ProvideRepositoryTimeManagerFactory implements Factory<RepositoryTimeManager> {
  @Override
  public final RepositoryTimeManager get() {
    return new RepositoryTimeManagerImpl();
  }

  public static final class InstanceHolder {
  }
}
