/*
 * Dagger factory that supplies a NotificationGenerator by delegating to NotificationModule. Each
 * get() call takes a fresh Context from contextProvider and asks the module for a generator, so
 * the factory keeps no instance of its own; any reuse depends on the module or the component. The
 * static create and provideNotificationGenerator methods let a generated component build the
 * factory, or run the provision directly without one.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.notification.NotificationGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationModule_ProvideNotificationGeneratorFactory implements Factory<NotificationGenerator> {
  private final NotificationModule module;

  private final Provider<Context> contextProvider;

  public NotificationModule_ProvideNotificationGeneratorFactory(NotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationGenerator get() {
    return provideNotificationGenerator(module, contextProvider.get());
  }

  public static NotificationModule_ProvideNotificationGeneratorFactory create(
      NotificationModule module, Provider<Context> contextProvider) {
    return new NotificationModule_ProvideNotificationGeneratorFactory(module, contextProvider);
  }

  public static NotificationGenerator provideNotificationGenerator(NotificationModule instance,
      Context context) {
    NotificationGenerator generator = instance.provideNotificationGenerator(context);
    // Throws NullPointerException if the module's provides method returns null, so callers never
    // receive a null generator.
    Preconditions.checkNotNullFromProvides(generator);
    return generator;
  }
}
