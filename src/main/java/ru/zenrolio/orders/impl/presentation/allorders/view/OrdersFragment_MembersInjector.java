/*
 * Dagger members injector for OrdersFragment whose injectMembers does nothing, so passing a
 * fragment leaves all its fields untouched.
 */
package ru.zenrolio.orders.impl.presentation.allorders.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  @Override
  public void injectMembers(OrdersFragment instance) {
  }
}
