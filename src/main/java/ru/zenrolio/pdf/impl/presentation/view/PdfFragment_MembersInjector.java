/*
 * Dagger members injector for PdfFragment whose injectMembers does nothing, so passing a fragment
 * through it leaves every field untouched.
 */
package ru.zenrolio.pdf.impl.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PdfFragment_MembersInjector implements MembersInjector<PdfFragment> {
  @Override
  public void injectMembers(PdfFragment instance) {
  }
}
