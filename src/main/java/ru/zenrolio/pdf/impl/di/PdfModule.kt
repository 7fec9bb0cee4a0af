/*
 * Provides the download network chain: a lenient Gson, then a Retrofit built from it and the
 * OkHttpClient and BaseUrl in PdfDeps. From that Retrofit it creates FileDownloadApi, and it wraps
 * the API in the remote storage. All of these are @Singleton, which matches the component scope,
 * so each is built once per PdfComponent.
 */
package ru.zenrolio.pdf.impl.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.pdf.impl.data.remote.FileDownloadRemoteStorage
import ru.zenrolio.pdf.impl.data.retrofit.FileDownloadApi
import ru.zenrolio.pdf.impl.data.retrofit.FileDownloadRemoteStorageImpl

@Module
interface PdfModule {

  /**
   * The provider functions sit in the companion object because the module is an interface, and
   * Dagger calls them without needing a module instance.
   */
  companion object {

    const val ZERO = 0

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
      .setLenient()
      .create()

    @Provides
    @Singleton
    fun provideRetrofit(
      httpClient: OkHttpClient,
      baseUrl: BaseUrl,
      gson: Gson
    ): Retrofit = Retrofit.Builder()
      .baseUrl(baseUrl.baseUrl)
      .addConverterFactory(GsonConverterFactory.create(gson))
      .client(httpClient)
      .build()

    @Provides
    @Singleton
    fun provideFileDownloadApi(retrofit: Retrofit): FileDownloadApi =
      retrofit.create(FileDownloadApi::class.java)

    @Provides
    @Singleton
    fun provideFileDownloadRemoteStorage(api: FileDownloadApi): FileDownloadRemoteStorage =
      FileDownloadRemoteStorageImpl(api)
  }
}
