/*
 * Meets the MembersInjector contract for OperationDetailsFragment with a no-op, so calling
 * injectMembers leaves the fragment's viewModelFactory field untouched.
 */
package ru.zenrolio.historyOperations.impl.presentation.details.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OperationDetailsFragment_MembersInjector implements MembersInjector<OperationDetailsFragment> {
  @Override
  public void injectMembers(OperationDetailsFragment instance) {
    // The component sets the fragment's fields directly.
  }
}
