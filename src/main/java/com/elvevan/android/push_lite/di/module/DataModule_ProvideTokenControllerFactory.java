/*
 * Wires a TokenController from four dependencies: a Context, a Configuration, a PushRepo and an
 * EventManager. Each comes from its own provider when get() is called and is passed in that order
 * to DataModule.provideTokenController. Nothing is resolved at construction, and the static helper
 * holds the null check shared by get() and direct callers.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.repo.config.Configuration;
import com.elvevan.android.push_lite.repo.push.PushRepo;
import com.elvevan.android.push_lite.tokens.TokenController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class DataModule_ProvideTokenControllerFactory implements Factory<TokenController> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<PushRepo> pushRepoProvider;

  private final Provider<EventManager> eventManagerProvider;

  // Only stores references; none of the four providers is called here.
  public DataModule_ProvideTokenControllerFactory(DataModule module,
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider,
      Provider<PushRepo> pushRepoProvider, Provider<EventManager> eventManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.pushRepoProvider = pushRepoProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public TokenController get() {
    // Provider calls run left to right, so the Context is obtained first and the EventManager
    // last. If any provider throws, the later ones are not called and the module method is never
    // reached.
    return provideTokenController(module, contextProvider.get(), configurationProvider.get(), pushRepoProvider.get(), eventManagerProvider.get());
  }

  public static DataModule_ProvideTokenControllerFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider,
      Provider<PushRepo> pushRepoProvider, Provider<EventManager> eventManagerProvider) {
    return new DataModule_ProvideTokenControllerFactory(module, contextProvider, configurationProvider, pushRepoProvider, eventManagerProvider);
  }

  public static TokenController provideTokenController(DataModule instance, Context context,
      Configuration configuration, PushRepo pushRepo, EventManager eventManager) {
    // A null TokenController from the module becomes a NullPointerException here instead of
    // reaching the component that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenController(context, configuration, pushRepo, eventManager));
  }
}
