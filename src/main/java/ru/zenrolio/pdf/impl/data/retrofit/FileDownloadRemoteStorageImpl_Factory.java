/*
 * Dagger factory type for FileDownloadRemoteStorageImpl whose get() throws a NullPointerException
 * through throw null and returns no instance. DaggerPdfComponent builds its storage through
 * PdfModule.
 */
package ru.zenrolio.pdf.impl.data.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FileDownloadRemoteStorageImpl_Factory implements Factory<FileDownloadRemoteStorageImpl> {
  @Override
  public final FileDownloadRemoteStorageImpl get() {
    throw null;
  }
}
