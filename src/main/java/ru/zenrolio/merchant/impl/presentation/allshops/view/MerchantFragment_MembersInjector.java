/*
 * Dagger members injector for MerchantFragment whose injectMembers leaves the passed fragment
 * untouched, so no field is set through it.
 */
package ru.zenrolio.merchant.impl.presentation.allshops.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MerchantFragment_MembersInjector implements MembersInjector<MerchantFragment> {
  @Override
  public void injectMembers(MerchantFragment instance) {
  }
}
