/*
 * Supplies the UpdateManager by initializing ApkUpdater with the context and then returning
 * ApkUpdater.get().
 */
package ru.zenrolio.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.cylevik.updater.ApkUpdater
import ru.cylevik.updater.base.UpdateManager

@Module
interface AutoUpdateModule {

    companion object {

        @Provides
        fun provideApkUpdater(context: Context): UpdateManager {
            // The method has no scope annotation, so init runs again each time an UpdateManager is
            // provided.
            ApkUpdater.init(context)
            return ApkUpdater.get()
        }
    }
}
