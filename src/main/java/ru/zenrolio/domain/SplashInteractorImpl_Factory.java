/*
 * Builds SplashInteractorImpl objects for Dagger; the interactor takes no dependencies, so get()
 * and newInstance both just call its no-argument constructor, and create() returns a fresh,
 * stateless factory each time.
 */
package ru.zenrolio.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashInteractorImpl_Factory implements Factory<SplashInteractorImpl> {
  @Override
  public SplashInteractorImpl get() {
    return newInstance();
  }

  public static SplashInteractorImpl_Factory create() {
    return new SplashInteractorImpl_Factory();
  }

  public static SplashInteractorImpl newInstance() {
    return new SplashInteractorImpl();
  }
}
