/*
 * Supplies Configuration objects by asking ConfigModule to build one from a Context and an
 * EventManager, both taken from providers. get() reads both providers on every call and sends the
 * values through the static provideConfiguration. A component that already holds those values can
 * call that static method directly.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.repo.config.Configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigModule_ProvideConfigurationFactory implements Factory<Configuration> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventManager> eventManagerProvider;

  public ConfigModule_ProvideConfigurationFactory(ConfigModule module,
      Provider<Context> contextProvider, Provider<EventManager> eventManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Nothing is cached: each call asks the module again, so whether callers share one Configuration
   * depends on the module and the providers.
   */
  @Override
  public Configuration get() {
    return provideConfiguration(module, contextProvider.get(), eventManagerProvider.get());
  }

  public static ConfigModule_ProvideConfigurationFactory create(ConfigModule module,
      Provider<Context> contextProvider, Provider<EventManager> eventManagerProvider) {
    return new ConfigModule_ProvideConfigurationFactory(module, contextProvider, eventManagerProvider);
  }

  public static Configuration provideConfiguration(ConfigModule instance, Context context,
      EventManager eventManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null Configuration never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideConfiguration(context, eventManager));
  }
}
