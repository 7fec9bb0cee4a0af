/*
 * Meets Dagger's members-injection contract for SubscriptionTurnOffFragment as a no-op:
 * injectMembers never reads the instance, so any fragment, even null, passes through unchanged.
 */
package ru.zenrolio.subscriptions.impl.presentation.turnOffSubscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class SubscriptionTurnOffFragment_MembersInjector implements MembersInjector<SubscriptionTurnOffFragment> {
  @Override
  public void injectMembers(SubscriptionTurnOffFragment instance) {
    // No members to inject.
  }
}
