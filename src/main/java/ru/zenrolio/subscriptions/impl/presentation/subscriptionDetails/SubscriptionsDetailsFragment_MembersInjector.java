/*
 * Meets Dagger's members-injection contract for SubscriptionsDetailsFragment as a no-op:
 * injectMembers never reads the instance, so any fragment, even null, passes through unchanged.
 */
package ru.zenrolio.subscriptions.impl.presentation.subscriptionDetails;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class SubscriptionsDetailsFragment_MembersInjector implements MembersInjector<SubscriptionsDetailsFragment> {
  @Override
  public void injectMembers(SubscriptionsDetailsFragment instance) {
    // No members to inject.
  }
}
