/*
 * Builds DeepLinkProcessorImpl objects from four dependencies: an Android Context, a
 * PartialLogger, a DeepLinkKeyConverter and a NavigationDelegate. The constructor keeps one
 * provider for each, and every get call reads all four in that order and passes them to the
 * processor constructor.
 */
package ru.zenrolio.deeplink;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.logs.core.PartialLogger;
import ru.zenrolio.navigation.core.NavigationDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeepLinkProcessorImpl_Factory implements Factory<DeepLinkProcessorImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<PartialLogger> loggerProvider;

  /**
   * Typed as DeepLinkKeyConverter, so the converter is whatever that type is bound to in the
   * graph.
   */
  public final Provider<DeepLinkKeyConverter> converterProvider;

  public final Provider<NavigationDelegate> delegateProvider;

  public DeepLinkProcessorImpl_Factory(dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<PartialLogger> loggerProvider,
      dagger.internal.Provider<DeepLinkKeyConverter> converterProvider,
      dagger.internal.Provider<NavigationDelegate> delegateProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.converterProvider = converterProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public DeepLinkProcessorImpl get() {
    // Argument order must match the processor constructor: context, logger, converter, delegate.
    return new DeepLinkProcessorImpl(contextProvider.get(), loggerProvider.get(), converterProvider.get(), delegateProvider.get());
  }
}
