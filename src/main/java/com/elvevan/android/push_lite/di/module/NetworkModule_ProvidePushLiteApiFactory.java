/*
 * Supplies PushLiteApi by resolving a Retrofit from its provider and passing it to
 * NetworkModule.providePushLiteApi, then refuses a null result.
 */
package com.elvevan.android.push_lite.di.module;

import com.elvevan.android.push_lite.repo.push.remote.api.PushLiteApi;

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
public final class NetworkModule_ProvidePushLiteApiFactory implements Factory<PushLiteApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePushLiteApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushLiteApi get() {
    // Each call requests a Retrofit and asks the module again; no API instance is kept here.
    return providePushLiteApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePushLiteApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePushLiteApiFactory(module, retrofitProvider);
  }

  public static PushLiteApi providePushLiteApi(NetworkModule instance, Retrofit retrofit) {
    PushLiteApi pushLiteApi = instance.providePushLiteApi(retrofit);
    // Throws NullPointerException when the module returns null, so a missing API is reported when
    // it is injected rather than when it is first used.
    Preconditions.checkNotNullFromProvides(pushLiteApi);
    return pushLiteApi;
  }
}
