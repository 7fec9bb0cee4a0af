/*
 * Fills a RegistrationWorker, after construction, with a configuration, a push repository, an
 * analytics event manager and a token controller. The constructor or create captures the
 * providers. injectMembers then pulls one value from each with get and assigns it through the
 * matching static method, which writes the worker field directly. None of these fields carries a
 * qualifier, so each is matched to its binding by type alone.
 */
package com.elvevan.android.push_lite;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.tokens.TokenController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RegistrationWorker_MembersInjector implements MembersInjector<RegistrationWorker> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<PushRepo> pushRepoProvider;

  private final Provider<EventManager> analyticsEventManagerProvider;

  private final Provider<TokenController> tokenControllerProvider;

  /**
   * Keeps the providers as passed and does not null-check them, so a null one fails only when
   * injectMembers reaches it.
   */
  public RegistrationWorker_MembersInjector(Provider<Configuration> configurationProvider,
      Provider<PushRepo> pushRepoProvider,
      Provider<EventManager> analyticsEventManagerProvider,
      Provider<TokenController> tokenControllerProvider) {
    this.configurationProvider = configurationProvider;
    this.pushRepoProvider = pushRepoProvider;
    this.analyticsEventManagerProvider = analyticsEventManagerProvider;
    this.tokenControllerProvider = tokenControllerProvider;
  }

  public static MembersInjector<RegistrationWorker> create(
      Provider<Configuration> configurationProvider, Provider<PushRepo> pushRepoProvider,
      Provider<EventManager> analyticsEventManagerProvider,
      Provider<TokenController> tokenControllerProvider) {
    return new RegistrationWorker_MembersInjector(configurationProvider, pushRepoProvider, analyticsEventManagerProvider, tokenControllerProvider);
  }

  /**
   * Assigns fields in the order written. A get that throws leaves earlier fields set and later
   * ones untouched, so the worker can end up partly injected.
   */
  @Override
  public void injectMembers(RegistrationWorker instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectPushRepo(instance, pushRepoProvider.get());
    injectAnalyticsEventManager(instance, analyticsEventManagerProvider.get());
    injectTokenController(instance, tokenControllerProvider.get());
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.RegistrationWorker.configuration")
  public static void injectConfiguration(RegistrationWorker instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.RegistrationWorker.pushRepo")
  public static void injectPushRepo(RegistrationWorker instance, PushRepo pushRepo) {
    instance.pushRepo = pushRepo;
  }

  @InjectedFieldSignature("com.elvevan.android.push_lite.RegistrationWorker.analyticsEventManager")
  public static void injectAnalyticsEventManager(RegistrationWorker instance,
      EventManager analyticsEventManager) {
    instance.analyticsEventManager = analyticsEventManager;
  }

  /**
   * The annotation string names the tokenController field that this method writes, and it has to
   * match that field.
   */
  @InjectedFieldSignature("com.elvevan.android.push_lite.RegistrationWorker.tokenController")
  public static void injectTokenController(RegistrationWorker instance,
      TokenController tokenController) {
    instance.tokenController = tokenController;
  }
}
