package ru.zenrolio.subscriptions.impl.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for SubscriptionsListFragment, whose injected field is viewModelFactory.
 */
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsListFragment_MembersInjector implements MembersInjector<SubscriptionsListFragment> {
  // Not used: the component assigns the fragment's fields directly.
  @Override
  public void injectMembers(SubscriptionsListFragment instance) {
    throw null;
  }
}
