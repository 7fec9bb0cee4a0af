/*
 * Dagger Factory for the PdfProvider binding of the PDF dependencies module's companion; it keeps
 * no fields and has only the implicit constructor.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.pdf.api.PdfProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PdfDepsModule_Companion_ProvidePdfProviderFactory implements Factory<PdfProvider> {

    @Override // javax.inject.Provider
    public PdfProvider get() {
        throw null;
    }
}
