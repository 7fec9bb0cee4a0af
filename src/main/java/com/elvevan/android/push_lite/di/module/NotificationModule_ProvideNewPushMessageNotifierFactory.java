/*
 * Supplies NewPushMessageNotifier by resolving a Context, a NotificationGenerator and an
 * ImageDownloaderRepo and passing them to NotificationModule.provideNewPushMessageNotifier. The
 * constructor and create only keep references, and work starts when get() is called. Each get()
 * resolves all three providers afresh and null-checks the module's result before returning it.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.image.ImageDownloaderRepo;
import com.elvevan.android.push_lite.notification.NotificationGenerator;
import com.elvevan.android.push_lite.notification.creator.NewPushMessageNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationModule_ProvideNewPushMessageNotifierFactory implements Factory<NewPushMessageNotifier> {
  // The module whose provideNewPushMessageNotifier does the construction; the same module object
  // is used on every call.
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationGenerator> notificationGeneratorProvider;

  private final Provider<ImageDownloaderRepo> imageDownloaderRepoProvider;

  public NotificationModule_ProvideNewPushMessageNotifierFactory(NotificationModule module,
      Provider<Context> contextProvider,
      Provider<NotificationGenerator> notificationGeneratorProvider,
      Provider<ImageDownloaderRepo> imageDownloaderRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationGeneratorProvider = notificationGeneratorProvider;
    this.imageDownloaderRepoProvider = imageDownloaderRepoProvider;
  }

  @Override
  public NewPushMessageNotifier get() {
    // Resolves the context, then the notification generator, then the image downloader repo. If
    // one provider throws, the later ones and the module call are skipped.
    return provideNewPushMessageNotifier(module, contextProvider.get(), notificationGeneratorProvider.get(), imageDownloaderRepoProvider.get());
  }

  public static NotificationModule_ProvideNewPushMessageNotifierFactory create(
      NotificationModule module, Provider<Context> contextProvider,
      Provider<NotificationGenerator> notificationGeneratorProvider,
      Provider<ImageDownloaderRepo> imageDownloaderRepoProvider) {
    return new NotificationModule_ProvideNewPushMessageNotifierFactory(module, contextProvider, notificationGeneratorProvider, imageDownloaderRepoProvider);
  }

  // Takes values that are already resolved and applies the same null check as get(), so both
  // routes fail the same way on a null notifier.
  public static NewPushMessageNotifier provideNewPushMessageNotifier(NotificationModule instance,
      Context context, NotificationGenerator notificationGenerator,
      ImageDownloaderRepo imageDownloaderRepo) {
    NewPushMessageNotifier notifier = instance.provideNewPushMessageNotifier(context, notificationGenerator, imageDownloaderRepo);
    Preconditions.checkNotNullFromProvides(notifier);
    return notifier;
  }
}
