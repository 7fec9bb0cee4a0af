/*
 * Dagger members injector for DeveloperFragment; injectMembers has an empty body, so calling it
 * sets no fields on the fragment.
 */
package ru.zenrolio.presentation.developer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeveloperFragment_MembersInjector implements MembersInjector<DeveloperFragment> {
  @Override
  public void injectMembers(DeveloperFragment instance) {
  }
}
