/*
 * Declares a Factory for PdfFileChooser that holds no module; DaggerChatScreenComponent builds its
 * choosers with new PdfFileChooser() instead of this type.
 */
package ru.cylevik.chat.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.cylevik.chat.contentChooser.PdfFileChooser;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureModule_ProvidePdfFileChooserFactory implements Factory<PdfFileChooser> {
  @Override
  public PdfFileChooser get() {
    throw null;
  }
}
