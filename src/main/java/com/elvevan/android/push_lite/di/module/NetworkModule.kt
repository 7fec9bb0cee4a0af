/*
 * Dagger module that builds the remote push stack. An OkHttp client with error, retry and logging
 * interceptors feeds one Retrofit instance, which uses a Moshi converter and a result call
 * adapter, and that Retrofit creates both the push and the analytics API interfaces. The named
 * qualifiers keep the custom client and the Retrofit binding apart from any other bindings of
 * those types. Device info is a singleton assembled from stored tokens and IDs, so it reflects
 * what the preference store held when it was first requested.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context
import com.elvevan.android.push_lite.analytics.AnalyticsApi
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.arch.MainErrorParser
import com.elvevan.android.push_lite.repo.push.arch.ResultCallAdapterFactory
import com.elvevan.android.push_lite.repo.push.arch.ServiceErrorInterceptor
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSourceImpl
import com.elvevan.android.push_lite.repo.push.remote.RequestRepeater
import com.elvevan.android.push_lite.repo.push.remote.api.PushLiteApi
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo
import com.elvevan.android.push_lite.repo.push.remote.model.domain.buildPushDeviceInfo
import com.elvevan.android.push_lite.tokens.TokensData
import com.elvevan.android.push_lite.utils.pushAddressToJson
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
internal open class NetworkModule {

  @Provides
  @Singleton
  fun provideDeviceInfo(
    context: Context,
    preferenceStore: PreferenceStore,
    configuration: Configuration
  ): PushDeviceInfo {
    // Only tokens that are non-null get an entry. For example, fcm "a" with hcm and rcm null
    // yields just gcm to "a"; with no stored tokens the map stays empty before it is turned into
    // JSON.
    val addresses: MutableMap<String, String> = mutableMapOf()

    val tokensData: TokensData? = preferenceStore.getTokensData()
    tokensData?.let { tokens ->
      tokens.fcm?.let {
        // The FCM token goes under the key "gcm", not "fcm".
        addresses["gcm"] = it
      }
    }
    tokensData?.let { tokens ->
      tokens.hcm?.let {
        addresses["hcm"] = it
      }
    }
    tokensData?.let { tokens ->
      tokens.rcm?.let {
        addresses["rcm"] = it
      }
    }

    val appPackagePostfix = configuration.appPackagePostfix
    val pushAddressesJson = pushAddressToJson(addresses)
    val deviceUuid = preferenceStore.getDeviceUuid()
    // This fixed placeholder is used when the store has no installation UID, so the value passed
    // on is never null.
    val installationUid = preferenceStore.getInstallationUid() ?: "installationUidNotSaved"
    return buildPushDeviceInfo(context, appPackagePostfix, pushAddressesJson, deviceUuid, installationUid, configuration.providerUid)
  }

  @Provides
  @Singleton
  fun providePushApi(
    context: Context,
    preferenceStore: PreferenceStore,
    configuration: Configuration,
    networkConfiguration: NetworkConfiguration,
    pushLiteApi: PushLiteApi
  ): LitePushRemoteDataSource {
    return LitePushRemoteDataSourceImpl(context, preferenceStore, pushLiteApi, networkConfiguration, configuration)
  }

  @Provides
  @Named(RETROFIT_CLIENT)
  @Singleton
  open fun provideOkHttpClient(): OkHttpClient {
    with(OkHttpClient.Builder()) {
      connectTimeout(CONNECT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
      readTimeout(READ_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
      // Application interceptors run in the order they are added, so this one wraps the repeater
      // and sees the response only after any retries.
      addInterceptor(ServiceErrorInterceptor())
      addInterceptor(RequestRepeater.getRetryNetworkInterceptor())

      val httpLoggingInterceptor = HttpLoggingInterceptor()
      httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
      // Added innermost, so once its level is raised it logs each request that the repeater
      // interceptor sends down the chain.
      addInterceptor(httpLoggingInterceptor)

      return build()
    }
  }

  @Provides
  @Singleton
  fun provideMoshi(): Moshi {
    return Moshi.Builder().build()
  }

  @Provides
  @Named(RETROFIT_LITE)
  @Singleton
  fun provideRetrofit(
    networkConfiguration: NetworkConfiguration,
    @Named(RETROFIT_CLIENT)
    client: OkHttpClient,
    moshi: Moshi
  ): Retrofit {
    with(Retrofit.Builder()) {
      // Retrofit asks this factory to adapt API method return types, and MainErrorParser is passed
      // in to parse errors.
      addCallAdapterFactory(ResultCallAdapterFactory(MainErrorParser))
      addConverterFactory(MoshiConverterFactory.create(moshi))
      client(client)
      // Retrofit requires a base URL ending in a slash, so one is appended to the configured
      // server URL.
      baseUrl("${networkConfiguration.primaryServerUrl}/")
      return build()
    }
  }

  fun ret(@Named(RETROFIT_LITE) retrofit: Retrofit) {
    retrofit.newBuilder().baseUrl("").build()
  }

  @Provides
  @Singleton
  fun providePushLiteApi(@Named(RETROFIT_LITE) retrofit: Retrofit): PushLiteApi {
    // This API and the analytics API share this Retrofit, so both use the same base URL, client,
    // timeouts and interceptors.
    return retrofit.create(PushLiteApi::class.java)
  }

  @Provides
  @Singleton
  fun provideAnalyticsApi(@Named(RETROFIT_LITE) retrofit: Retrofit): AnalyticsApi {
    return retrofit.create(AnalyticsApi::class.java)
  }

  companion object {
    const val RETROFIT_CLIENT = "retrofitClient"
    const val RETROFIT_LITE = "retrofitLite"
    /**
     * Both timeouts are in seconds and are applied with TimeUnit.SECONDS.
     */
    const val READ_TIMEOUT_IN_SECONDS = 30L
    const val CONNECT_TIMEOUT_IN_SECONDS = 30L
  }
}
