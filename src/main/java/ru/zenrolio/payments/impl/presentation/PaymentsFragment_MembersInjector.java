package ru.zenrolio.payments.impl.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PaymentsFragment_MembersInjector implements MembersInjector<PaymentsFragment> {
  @Override
  public void injectMembers(PaymentsFragment instance) {
    // The component assigns the fragment's fields itself; nothing is injected here.
  }
}
