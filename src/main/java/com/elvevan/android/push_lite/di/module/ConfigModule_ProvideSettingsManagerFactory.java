/*
 * Supplies PushSettingsManager from ConfigModule given a Context, using the same
 * get()/static-helper split as the other factories. This factory sets no members on the manager;
 * in DaggerPushComponent, its EventHandler is set only by inject(PushSettingsManager).
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.event.PushSettingsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigModule_ProvideSettingsManagerFactory implements Factory<PushSettingsManager> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  public ConfigModule_ProvideSettingsManagerFactory(ConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushSettingsManager get() {
    // Each call reaches the module again, with a Context freshly read from the provider.
    return provideSettingsManager(module, contextProvider.get());
  }

  public static ConfigModule_ProvideSettingsManagerFactory create(ConfigModule module,
      Provider<Context> contextProvider) {
    return new ConfigModule_ProvideSettingsManagerFactory(module, contextProvider);
  }

  public static PushSettingsManager provideSettingsManager(ConfigModule instance, Context context) {
    // Throws NullPointerException instead of returning a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsManager(context));
  }
}
