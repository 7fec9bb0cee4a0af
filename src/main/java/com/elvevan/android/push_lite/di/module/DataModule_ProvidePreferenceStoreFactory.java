/*
 * Produces the PreferenceStore by pulling a Context and a PreferenceConfiguration from their
 * providers and handing both to DataModule.providePreferenceStore. The constructor and create only
 * store the module and the two providers, so no dependency is resolved until get() runs. Java
 * evaluates arguments left to right, so the Context provider is asked before the configuration
 * provider.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.repo.config.PreferenceConfiguration;
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore;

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
public final class DataModule_ProvidePreferenceStoreFactory implements Factory<PreferenceStore> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceConfiguration> configurationProvider;

  public DataModule_ProvidePreferenceStoreFactory(DataModule module,
      Provider<Context> contextProvider, Provider<PreferenceConfiguration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PreferenceStore get() {
    // If the Context provider throws, the configuration provider is not called and the module
    // method is not reached.
    return providePreferenceStore(module, contextProvider.get(), configurationProvider.get());
  }

  public static DataModule_ProvidePreferenceStoreFactory create(DataModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceConfiguration> configurationProvider) {
    return new DataModule_ProvidePreferenceStoreFactory(module, contextProvider, configurationProvider);
  }

  public static PreferenceStore providePreferenceStore(DataModule instance, Context context,
      PreferenceConfiguration configuration) {
    // A null return from the module method becomes a NullPointerException here, so callers of
    // get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceStore(context, configuration));
  }
}
