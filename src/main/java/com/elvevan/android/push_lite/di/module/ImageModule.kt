/*
 * Builds the image-download stack: an ImageDownloaderRepoImpl that combines a local and a remote
 * image source. The remote source fetches through an OkHttpClient defined here and reports through
 * the shared EventManager and Configuration. All four bindings are @Singleton.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context

import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.image.ImageDownloaderRepo
import com.elvevan.android.push_lite.image.ImageDownloaderRepoImpl
import com.elvevan.android.push_lite.image.LocalImageSource
import com.elvevan.android.push_lite.image.RemoteImageSource
import com.elvevan.android.push_lite.repo.config.Configuration

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
internal class ImageModule {

    @Provides
    @Singleton
    fun provideImageDownloader(
        context: Context,
        localImageSource: LocalImageSource,
        remoteImageSource: RemoteImageSource,
    ): ImageDownloaderRepo {
        return ImageDownloaderRepoImpl(context, localImageSource, remoteImageSource)
    }

    @Provides
    @Singleton
    fun provideLocalImageResource(context: Context, eventManager: EventManager): LocalImageSource {
        return LocalImageSource(context, eventManager)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // Connecting, reading and writing each get a 30-second limit, so a request that cannot
        // connect, or that sends or receives nothing for 30 seconds, fails.
        return OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideRemoteImageResource(
        context: Context,
        okHttpClient: OkHttpClient,
        configuration: Configuration,
        eventManager: EventManager
    ): RemoteImageSource {
        return RemoteImageSource(context, okHttpClient, configuration, eventManager)
    }

    companion object {
        private const val CONNECT_TIMEOUT_IN_SECONDS = 30L
        private const val READ_TIMEOUT_IN_SECONDS = 30L
        private const val WRITE_TIMEOUT_IN_SECONDS = 30L
    }
}
