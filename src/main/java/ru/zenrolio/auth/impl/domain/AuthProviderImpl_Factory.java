/*
 * Builds AuthProviderImpl objects for Dagger. Three of its dependencies are passed as lazy
 * handles, and the dispatchers container is passed as an already resolved value. Each get() call
 * creates a new AuthProviderImpl with new lazy wrappers, so no lazy handle is shared between two
 * instances made here.
 */
package ru.zenrolio.auth.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.di.core.DispatchersContainer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthProviderImpl_Factory implements Factory<AuthProviderImpl> {
  /**
   * Raw Provider fields whose element types are not declared here; they are only ever handed to
   * DoubleCheck.lazy, never called directly.
   */
  public final Provider lazyAuthMainInteractorProvider;

  public final Provider lazyTimerProvider;

  public final Provider lazyChatAuthMainInteractorProvider;

  public final Provider<DispatchersContainer> dispatchersProvider;

  public AuthProviderImpl_Factory(dagger.internal.Provider lazyAuthMainInteractorProvider,
      dagger.internal.Provider lazyTimerProvider,
      dagger.internal.Provider lazyChatAuthMainInteractorProvider,
      dagger.internal.Provider<DispatchersContainer> dispatchersProvider) {
    this.lazyAuthMainInteractorProvider = lazyAuthMainInteractorProvider;
    this.lazyTimerProvider = lazyTimerProvider;
    this.lazyChatAuthMainInteractorProvider = lazyChatAuthMainInteractorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public final AuthProviderImpl get() {
    // DoubleCheck.lazy waits to call each provider until the impl first calls get() on the handle,
    // then caches that result for the handle's life; dispatchersProvider is called here,
    // immediately.
    return new AuthProviderImpl(DoubleCheck.lazy(lazyAuthMainInteractorProvider), DoubleCheck.lazy(lazyTimerProvider), DoubleCheck.lazy(lazyChatAuthMainInteractorProvider), dispatchersProvider.get());
  }
}
