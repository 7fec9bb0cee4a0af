/*
 * Builds a PdfInteractor for Dagger from a Context provider and a PdfRepository provider. Nothing
 * is cached here: each get() asks both providers once and constructs a new interactor. Whether the
 * context or repository is shared between interactors depends only on how the passed providers are
 * scoped.
 */
package ru.zenrolio.pdf.impl.domain;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class PdfInteractor_Factory implements Factory<PdfInteractor> {
  public final Provider<Context> contextProvider;

  public final Provider<PdfRepository> repositoryProvider;

  public PdfInteractor_Factory(dagger.internal.Provider<Context> contextProvider,
      dagger.internal.Provider<PdfRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PdfInteractor get() {
    return new PdfInteractor(contextProvider.get(), repositoryProvider.get());
  }
}
