/*
 * Dagger factory that needs no dependencies. Every get() call returns a newly constructed
 * PdfFileChooser, and nothing is cached between calls.
 */
package ru.cylevik.chat.contentChooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PdfFileChooser_Factory implements Factory<PdfFileChooser> {
    @Override // javax.inject.Provider
    public final PdfFileChooser get() {
        return new PdfFileChooser();
    }

    public static final class InstanceHolder {
    }
}
