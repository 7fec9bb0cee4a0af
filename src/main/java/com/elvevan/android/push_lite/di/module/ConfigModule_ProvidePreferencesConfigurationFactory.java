/*
 * Supplies PreferenceConfiguration from ConfigModule using a single Context dependency. get()
 * reads the Context provider each time and forwards it to the static helper, which callers that
 * already hold a Context can use without a factory instance.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.repo.config.PreferenceConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigModule_ProvidePreferencesConfigurationFactory implements Factory<PreferenceConfiguration> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  public ConfigModule_ProvidePreferencesConfigurationFactory(ConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceConfiguration get() {
    // The module method runs on every call; this class keeps no earlier result.
    return providePreferencesConfiguration(module, contextProvider.get());
  }

  public static ConfigModule_ProvidePreferencesConfigurationFactory create(ConfigModule module,
      Provider<Context> contextProvider) {
    return new ConfigModule_ProvidePreferencesConfigurationFactory(module, contextProvider);
  }

  public static PreferenceConfiguration providePreferencesConfiguration(ConfigModule instance,
      Context context) {
    // A null from the module is turned into a NullPointerException, so callers can rely on a
    // non-null PreferenceConfiguration.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesConfiguration(context));
  }
}
