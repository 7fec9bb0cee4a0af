/*
 * Meets the MembersInjector contract for HistoryOperationsFragment with a no-op, so calling
 * injectMembers leaves the fragment unchanged.
 */
package ru.zenrolio.historyOperations.impl.presentation.history;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HistoryOperationsFragment_MembersInjector implements MembersInjector<HistoryOperationsFragment> {
  @Override
  public void injectMembers(HistoryOperationsFragment instance) {
    // The component sets the fragment's fields directly.
  }
}
