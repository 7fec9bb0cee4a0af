/*
 * Dagger factory that supplies a new RepositoryTimeManagerImpl typed as RepositoryTimeManager. A
 * single stateless instance is shared through InstanceHolder, and DaggerMerchantComponent wraps it
 * in DoubleCheck to keep one manager per component.
 */
package ru.zenrolio.merchant.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.repository.core.RepositoryTimeManager;
import ru.zenrolio.repository.core.RepositoryTimeManagerImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantModule_Companion_ProvideRepositoryTimeManagerFactory implements Factory<RepositoryTimeManager> {
  @Override
  public RepositoryTimeManager get() {
    // Constructs a new manager on every call; this class does no caching.
    return new RepositoryTimeManagerImpl();
  }

  /**
   * The JVM initializes this holder class on first access, so the shared INSTANCE is created
   * lazily and only once.
   */
  public static final class InstanceHolder {
    public static final MerchantModule_Companion_ProvideRepositoryTimeManagerFactory INSTANCE = new MerchantModule_Companion_ProvideRepositoryTimeManagerFactory();
  }
}
