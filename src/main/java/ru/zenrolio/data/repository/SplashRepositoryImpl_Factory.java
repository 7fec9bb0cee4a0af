/*
 * Produces SplashRepositoryImpl objects, which need no dependencies; get delegates to newInstance
 * so both paths share one constructor call.
 */
package ru.zenrolio.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashRepositoryImpl_Factory implements Factory<SplashRepositoryImpl> {
  @Override
  public SplashRepositoryImpl get() {
    return newInstance();
  }

  public static SplashRepositoryImpl_Factory create() {
    // Each create call returns a new factory; no shared instance is kept.
    return new SplashRepositoryImpl_Factory();
  }

  public static SplashRepositoryImpl newInstance() {
    return new SplashRepositoryImpl();
  }
}
