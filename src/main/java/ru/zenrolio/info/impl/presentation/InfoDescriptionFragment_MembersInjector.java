/*
 * Meets the MembersInjector contract for InfoDescriptionFragment with a no-op, so calling
 * injectMembers leaves the fragment unchanged.
 */
package ru.zenrolio.info.impl.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InfoDescriptionFragment_MembersInjector implements MembersInjector<InfoDescriptionFragment> {
  @Override
  public void injectMembers(InfoDescriptionFragment instance) {
    // The component sets the fragment's fields directly.
  }
}
