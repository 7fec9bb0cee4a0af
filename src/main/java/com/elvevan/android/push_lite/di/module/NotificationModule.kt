/*
 * Dagger module for the notification side. The two mappers each receive the EventManager. The
 * notifier is built from the notification generator and the image downloader. The dispatcher is
 * given both mappers, the settings manager and the configuration. None of these providers is
 * scoped, so each injection gets a fresh instance.
 */
package com.elvevan.android.push_lite.di.module

import android.content.Context
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.event.PushSettingsManager
import com.elvevan.android.push_lite.image.ImageDownloaderRepo
import com.elvevan.android.push_lite.notification.NotificationGenerator
import com.elvevan.android.push_lite.notification.creator.NewPushMessageNotifier
import com.elvevan.android.push_lite.notification.dispatcher.LiteNotificationDispatcher
import com.elvevan.android.push_lite.notification.dispatcher.NotificationDispatcher
import com.elvevan.android.push_lite.notification.mapper.BundleToNotificationMapper
import com.elvevan.android.push_lite.notification.mapper.PushMessagesToNotificationMapper
import com.elvevan.android.push_lite.repo.config.Configuration
import dagger.Module
import dagger.Provides

@Module
internal class NotificationModule {

  @Provides
  fun provideNotificationGenerator(context: Context) = NotificationGenerator(context)

  @Provides
  fun providePushMessagesMapper(eventManager: EventManager) = PushMessagesToNotificationMapper(eventManager)

  @Provides
  fun provideBundleMapper(eventManager: EventManager) = BundleToNotificationMapper(eventManager)

  @Provides
  fun provideNewPushMessageNotifier(context: Context, notificationGenerator: NotificationGenerator, imageDownloaderRepo: ImageDownloaderRepo): NewPushMessageNotifier {
    return NewPushMessageNotifier(context, notificationGenerator, imageDownloaderRepo)
  }

  /**
   * Binds the NotificationDispatcher interface to the LiteNotificationDispatcher implementation,
   * so consumers depend only on the interface.
   */
  @Provides
  fun provideNotificationDispatcher(
    context: Context,
    pushSettingsManager: PushSettingsManager,
    bundleMapper: BundleToNotificationMapper,
    pushMessagesMapper: PushMessagesToNotificationMapper,
    configuration: Configuration
  ): NotificationDispatcher {
    return LiteNotificationDispatcher(context, pushSettingsManager, bundleMapper, pushMessagesMapper, configuration)
  }
}
