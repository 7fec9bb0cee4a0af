/*
 * Supplies the Retrofit instance by resolving a NetworkConfiguration, an OkHttpClient and a Moshi
 * and passing them to NetworkModule.provideRetrofit. The constructor and create only store the
 * providers. get() resolves all three on every call, and the result is null-checked before it is
 * returned.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.repo.config.NetworkConfiguration;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  // Provides the configuration handed to the module along with the client and Moshi; it is read
  // again on each get().
  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Resolves the network configuration, then the client, then Moshi. An exception from an
    // earlier provider skips the later ones and the module call.
    return provideRetrofit(module, networkConfigurationProvider.get(), clientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, networkConfigurationProvider, clientProvider, moshiProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance,
      NetworkConfiguration networkConfiguration, OkHttpClient client, Moshi moshi) {
    Retrofit retrofit = instance.provideRetrofit(networkConfiguration, client, moshi);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
