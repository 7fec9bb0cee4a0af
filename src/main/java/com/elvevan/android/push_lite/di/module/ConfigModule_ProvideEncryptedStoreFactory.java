/*
 * Supplies IEncryptedStore instances by passing a Context from a provider to
 * ConfigModule.provideEncryptedStore. This happens either on each get() call or through the static
 * helper when the caller already has a Context.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.repo.config.crypto.IEncryptedStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigModule_ProvideEncryptedStoreFactory implements Factory<IEncryptedStore> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  public ConfigModule_ProvideEncryptedStoreFactory(ConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IEncryptedStore get() {
    // Reads the Context provider on every call; this class keeps no store between calls.
    return provideEncryptedStore(module, contextProvider.get());
  }

  public static ConfigModule_ProvideEncryptedStoreFactory create(ConfigModule module,
      Provider<Context> contextProvider) {
    return new ConfigModule_ProvideEncryptedStoreFactory(module, contextProvider);
  }

  public static IEncryptedStore provideEncryptedStore(ConfigModule instance, Context context) {
    // Throws NullPointerException rather than returning null when the module yields no store.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedStore(context));
  }
}
