package ru.zenrolio.subscriptions.impl.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for SubscriptionsPayFragment, whose injected field is viewModelFactory.
 */
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsPayFragment_MembersInjector implements MembersInjector<SubscriptionsPayFragment> {
  // Not used: the component assigns the fragment's fields directly.
  @Override
  public void injectMembers(SubscriptionsPayFragment instance) {
    throw null;
  }
}
