/*
 * Members injector for PromoFragment with an empty injectMembers; the fragment's viewModelFactory
 * is assigned by the promo component's inject instead.
 */
package ru.zenrolio.promo.impl.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromoFragment_MembersInjector implements MembersInjector<PromoFragment> {
  @Override
  public void injectMembers(PromoFragment instance) {
  }
}
