/*
 * Dagger members injector for InfoRefundsFragment whose injectMembers is empty, so the fragment
 * receives no field injection through this type.
 */
package ru.zenrolio.orders.impl.presentation.infoRefunds;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfoRefundsFragment_MembersInjector implements MembersInjector<InfoRefundsFragment> {
  @Override
  public void injectMembers(InfoRefundsFragment instance) {
  }
}
