/*
 * Supplies the graph's Context and two controllers. IPushController is bound to
 * InnerPushControllerImpl. ISyncController is bound to SyncController, which receives the push
 * controller, both ID stores, the configurations and analytics, so it sits on top of most other
 * LibComponent bindings.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context

import com.elvevan.android.push_lite.IPushController
import com.elvevan.android.push_lite.InnerPushControllerImpl
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.local.messages.idsstorage.IdsStorage
import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo
import com.elvevan.android.push_lite.sync.ISyncController
import com.elvevan.android.push_lite.sync.SyncController

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class LibModule(private val context: Context) {

    /**
     * Returns the exact Context the module was built with; DaggerInjector passes the application
     * context.
     */
    @Provides
    @Singleton
    fun provideContext(): Context = context

    @Provides
    @Singleton
    fun providePushController(
        context: Context,
        pushRepoImpl: PushRepo,
        deviceInfo: PushDeviceInfo
    ) : IPushController {
       return InnerPushControllerImpl(context, pushRepoImpl, deviceInfo)
    }

    /**
     * The processing store arrives as waitingPushIdsStorage and the processed store as
     * pushProcessedIdsStorage. Swapping the qualifiers would swap which file each role reads.
     */
    @Provides
    @Singleton
    fun provideSyncController(
        pushRepoImpl: PushRepo,
        configuration: Configuration,
        networkConfiguration: NetworkConfiguration,
        pushController: IPushController,
        @Named(DataModule.PENDING_PROCESSING_PUSH_IDS_STORAGE) waitingPushIdsStorage: IdsStorage,
        @Named(DataModule.PENDING_PROCESSED_PUSH_IDS_STORAGE) pushProcessedIdsStorage: IdsStorage,
        analyticsEventManager: EventManager,
        context: Context
    ) : ISyncController{
        // The arguments are positional, so their order must match SyncController's constructor.
        return SyncController(pushRepoImpl, configuration, networkConfiguration, pushController, waitingPushIdsStorage, pushProcessedIdsStorage, analyticsEventManager, context)
    }
}
