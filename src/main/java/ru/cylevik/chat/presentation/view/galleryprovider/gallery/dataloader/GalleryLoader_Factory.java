/*
 * Dagger factory for GalleryLoader, which takes no dependencies.
 */
package ru.cylevik.chat.presentation.view.galleryprovider.gallery.dataloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleryLoader_Factory implements Factory<GalleryLoader> {
  @Override
  public final GalleryLoader get() {
    // Every get() call builds a new loader; nothing here caches one.
    return new GalleryLoader();
  }

  public static final class InstanceHolder {
  }
}
