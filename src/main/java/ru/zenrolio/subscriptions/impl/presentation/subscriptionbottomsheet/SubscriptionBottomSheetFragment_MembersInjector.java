/*
 * Meets Dagger's members-injection contract for SubscriptionBottomSheetFragment as a no-op:
 * injectMembers never touches the instance, so any fragment, even null, passes through unchanged.
 */
package ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class SubscriptionBottomSheetFragment_MembersInjector implements MembersInjector<SubscriptionBottomSheetFragment> {
  @Override
  public void injectMembers(SubscriptionBottomSheetFragment instance) {
    // No members to inject.
  }
}
