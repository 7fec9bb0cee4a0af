/*
 * Supplies PdfProviderImpl objects for Dagger with no dependencies; get() constructs a new one on
 * every call.
 */
package ru.zenrolio.pdf.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdfProviderImpl_Factory implements Factory<PdfProviderImpl> {
  @Override
  public PdfProviderImpl get() {
    return new PdfProviderImpl();
  }

  // Always hands back the one holder instance, which is created lazily when InstanceHolder is
  // first loaded.
  public static PdfProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final PdfProviderImpl_Factory INSTANCE = new PdfProviderImpl_Factory();
  }
}
