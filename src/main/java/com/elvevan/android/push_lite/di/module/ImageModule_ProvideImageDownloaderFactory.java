/*
 * Creates the ImageDownloaderRepo from a Context, a LocalImageSource and a RemoteImageSource,
 * handing all three to ImageModule.provideImageDownloader. Other factories in this package also
 * build image sources from ImageModule, but this class receives them only as Providers and does
 * not depend on what backs them. All three are resolved only inside get(), so one call can set off
 * further provider calls in whatever lies behind them.
 */
package com.elvevan.android.push_lite.di.module;

import android.content.Context;

import com.elvevan.android.push_lite.image.ImageDownloaderRepo;
import com.elvevan.android.push_lite.image.LocalImageSource;
import com.elvevan.android.push_lite.image.RemoteImageSource;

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
public final class ImageModule_ProvideImageDownloaderFactory implements Factory<ImageDownloaderRepo> {
  private final ImageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalImageSource> localImageSourceProvider;

  private final Provider<RemoteImageSource> remoteImageSourceProvider;

  public ImageModule_ProvideImageDownloaderFactory(ImageModule module,
      Provider<Context> contextProvider, Provider<LocalImageSource> localImageSourceProvider,
      Provider<RemoteImageSource> remoteImageSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localImageSourceProvider = localImageSourceProvider;
    this.remoteImageSourceProvider = remoteImageSourceProvider;
  }

  @Override
  public ImageDownloaderRepo get() {
    // Resolution order is Context, then the local source, then the remote source. An exception
    // from an earlier provider means the later ones are not called.
    return provideImageDownloader(module, contextProvider.get(), localImageSourceProvider.get(), remoteImageSourceProvider.get());
  }

  public static ImageModule_ProvideImageDownloaderFactory create(ImageModule module,
      Provider<Context> contextProvider, Provider<LocalImageSource> localImageSourceProvider,
      Provider<RemoteImageSource> remoteImageSourceProvider) {
    return new ImageModule_ProvideImageDownloaderFactory(module, contextProvider, localImageSourceProvider, remoteImageSourceProvider);
  }

  public static ImageDownloaderRepo provideImageDownloader(ImageModule instance, Context context,
      LocalImageSource localImage, RemoteImageSource remoteImage) {
    // The downloader returned by the module is checked for null and handed back unchanged; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImageDownloader(context, localImage, remoteImage));
  }
}
