/*
 * Supplies the AnalyticsApi. get() resolves a Retrofit from its provider and passes it to
 * NetworkModule.provideAnalyticsApi, which builds the API object; a null result is rejected with a
 * NullPointerException.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.analytics.AnalyticsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideAnalyticsApiFactory implements Factory<AnalyticsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAnalyticsApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsApi get() {
    // Requests a Retrofit from the provider on every call; this class keeps no copy of either the
    // Retrofit or the resulting API.
    return provideAnalyticsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAnalyticsApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAnalyticsApiFactory(module, retrofitProvider);
  }

  // Can be called directly when a Retrofit is already at hand, with no provider involved.
  public static AnalyticsApi provideAnalyticsApi(NetworkModule instance, Retrofit retrofit) {
    AnalyticsApi analyticsApi = instance.provideAnalyticsApi(retrofit);
    Preconditions.checkNotNullFromProvides(analyticsApi);
    return analyticsApi;
  }
}
