/*
 * Dagger factory for ScoringProviderImpl, which takes no dependencies; create() hands out one
 * shared factory, yet get() still builds a new ScoringProviderImpl each time.
 */
package ru.zenrolio.scoring.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoringProviderImpl_Factory implements Factory<ScoringProviderImpl> {
  @Override
  public ScoringProviderImpl get() {
    return new ScoringProviderImpl();
  }

  public static ScoringProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * JVM class initialization runs this holder once, on first access from create(), so INSTANCE is
   * created lazily and only once.
   */
  public static final class InstanceHolder {
    public static final ScoringProviderImpl_Factory INSTANCE = new ScoringProviderImpl_Factory();
  }
}
