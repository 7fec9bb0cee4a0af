/*
 * Supplies NetworkConfiguration by combining a Context and an IEncryptedStore in
 * ConfigModule.provideNetworkConfiguration. The store comes through its own provider, which can be
 * ConfigModule_ProvideEncryptedStoreFactory, since a Dagger Factory is a Provider. get() resolves
 * both providers on each call and passes the values to the static helper.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;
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
public final class ConfigModule_ProvideNetworkConfigurationFactory implements Factory<NetworkConfiguration> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IEncryptedStore> encryptedStoreProvider;

  public ConfigModule_ProvideNetworkConfigurationFactory(ConfigModule module,
      Provider<Context> contextProvider, Provider<IEncryptedStore> encryptedStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.encryptedStoreProvider = encryptedStoreProvider;
  }

  @Override
  public NetworkConfiguration get() {
    // Asks for the context first and the store second on every call; if the store provider creates
    // a new store each time, each call here uses a different store.
    return provideNetworkConfiguration(module, contextProvider.get(), encryptedStoreProvider.get());
  }

  public static ConfigModule_ProvideNetworkConfigurationFactory create(ConfigModule module,
      Provider<Context> contextProvider, Provider<IEncryptedStore> encryptedStoreProvider) {
    return new ConfigModule_ProvideNetworkConfigurationFactory(module, contextProvider, encryptedStoreProvider);
  }

  public static NetworkConfiguration provideNetworkConfiguration(ConfigModule instance,
      Context context, IEncryptedStore store) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfiguration(context, store));
  }
}
