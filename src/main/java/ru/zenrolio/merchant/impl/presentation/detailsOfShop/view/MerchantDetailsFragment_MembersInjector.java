/*
 * Dagger members injector for MerchantDetailsFragment; injectMembers does nothing with the
 * instance, so no fragment field is assigned by this route.
 */
package ru.zenrolio.merchant.impl.presentation.detailsOfShop.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MerchantDetailsFragment_MembersInjector implements MembersInjector<MerchantDetailsFragment> {
  @Override
  public void injectMembers(MerchantDetailsFragment instance) {
  }
}
