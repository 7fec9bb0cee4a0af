/*
 * Declares the process-wide Dagger graph assembled from the lib, data, network and config modules.
 * Provision methods expose selected bindings to PushComponent, which lists this component as a
 * dependency, and to plain callers. A dependent component sees only the bindings exposed this way.
 * The inject methods fill the fields of workers, the notification activity, the push controller
 * and the proxy configuration, because those objects are created outside Dagger.
 */
package com.elvevan.android.push_lite.di.component

import android.content.Context

import androidx.annotation.RestrictTo

import com.elvevan.android.push_lite.MessageReadWorker
import com.elvevan.android.push_lite.MessageReceiverWorker
import com.elvevan.android.push_lite.NotificationHandlingActivity
import com.elvevan.android.push_lite.PushController
import com.elvevan.android.push_lite.RegistrationWorker
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.di.module.ConfigModule
import com.elvevan.android.push_lite.di.module.DataModule
import com.elvevan.android.push_lite.di.module.LibModule
import com.elvevan.android.push_lite.di.module.NetworkModule
import com.elvevan.android.push_lite.event.PushSettingsManager
import com.elvevan.android.push_lite.image.ImageDownloaderRepo
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.config.PreferenceConfiguration
import com.elvevan.android.push_lite.repo.config.proxy.LiteProxyConfiguration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo
import com.squareup.moshi.Moshi

import dagger.Component

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit

@Singleton
@Component(modules = [LibModule::class, DataModule::class, NetworkModule::class, ConfigModule::class])
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal interface LibComponent {

    fun configuration(): Configuration
    fun context(): Context
    fun eventManager(): EventManager
    fun imageDownloader(): ImageDownloaderRepo
    fun inject(worker: MessageReadWorker)
    fun inject(worker: MessageReceiverWorker)
    fun inject(activity: NotificationHandlingActivity)
    fun inject(pushController: PushController)
    fun inject(worker: RegistrationWorker)
    fun inject(proxyConfiguration: LiteProxyConfiguration)
    fun moshi(): Moshi
    fun networkConfiguration(): NetworkConfiguration
    @Named(NetworkModule.RETROFIT_CLIENT)
    fun okHttpClient(): OkHttpClient
    /**
     * The two IdsStorage accessors differ only by qualifier and return stores that DataModule
     * backs with separate preference files.
     */
    @Named(DataModule.PENDING_PROCESSED_PUSH_IDS_STORAGE)
    fun pendingProcessedStore(): IdsStorage
    @Named(DataModule.PENDING_PROCESSING_PUSH_IDS_STORAGE)
    fun pendingProcessingStore(): IdsStorage
    fun preferenceConfiguration(): PreferenceConfiguration
    fun preferenceStore(): PreferenceStore
    @Named(NetworkModule.RETROFIT_LITE)
    fun provideRetrofit(): Retrofit
    fun pushDeviceInfo(): PushDeviceInfo
    fun pushRepo(): PushRepo
    fun settingsManager(): PushSettingsManager
}
