/*
 * Provides the LocalImageSource by combining a Context with an EventManager and delegating to
 * ImageModule.provideLocalImageResource. Both providers are asked on each get(), the Context
 * first, and the module result is null-checked before it is returned.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.analytics.manager.EventManager;
import com.elvevan.android.push_lite.image.LocalImageSource;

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
public final class ImageModule_ProvideLocalImageResourceFactory implements Factory<LocalImageSource> {
  private final ImageModule module;

  private final Provider<Context> contextProvider;

  // The same EventManager type is also taken by the remote-image and token-controller factories in
  // this package; here it is only passed through to the module.
  private final Provider<EventManager> eventManagerProvider;

  public ImageModule_ProvideLocalImageResourceFactory(ImageModule module,
      Provider<Context> contextProvider, Provider<EventManager> eventManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public LocalImageSource get() {
    return provideLocalImageResource(module, contextProvider.get(), eventManagerProvider.get());
  }

  public static ImageModule_ProvideLocalImageResourceFactory create(ImageModule module,
      Provider<Context> contextProvider, Provider<EventManager> eventManagerProvider) {
    return new ImageModule_ProvideLocalImageResourceFactory(module, contextProvider, eventManagerProvider);
  }

  public static LocalImageSource provideLocalImageResource(ImageModule instance, Context context,
      EventManager eventManager) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so consumers of
    // LocalImageSource always get a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalImageResource(context, eventManager));
  }
}
