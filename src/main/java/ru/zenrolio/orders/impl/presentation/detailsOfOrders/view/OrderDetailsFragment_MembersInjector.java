/*
 * Dagger members injector for OrderDetailsFragment; injectMembers has an empty body, so calling it
 * with any instance, even null, changes nothing.
 */
package ru.zenrolio.orders.impl.presentation.detailsOfOrders.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  @Override
  public void injectMembers(OrderDetailsFragment instance) {
  }
}
