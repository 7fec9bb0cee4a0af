/*
 * Dagger factory that creates a PdfRepositoryImpl from a Context and a FileDownloadRemoteStorage.
 * Both providers are accepted as dagger.internal.Provider and kept as javax.inject.Provider. Each
 * get() reads both providers and returns a new repository; in DaggerPdfComponent the storage
 * provider is memoized, so those repositories share one storage.
 */
package ru.zenrolio.pdf.impl.data.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.pdf.impl.data.remote.FileDownloadRemoteStorage;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PdfRepositoryImpl_Factory implements Factory<PdfRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<FileDownloadRemoteStorage> storageProvider;

  public PdfRepositoryImpl_Factory(dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<FileDownloadRemoteStorage> storageProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public final PdfRepositoryImpl get() {
    return new PdfRepositoryImpl(contextProvider.get(), storageProvider.get());
  }
}
