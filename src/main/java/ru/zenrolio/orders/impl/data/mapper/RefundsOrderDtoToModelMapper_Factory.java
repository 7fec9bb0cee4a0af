/*
 * Dagger Factory that creates a new RefundsOrderDtoToModelMapper on every get(); its holder
 * instance is the refunds source wired into OrderDetailsDtoToModelMapper_Factory.
 */
package ru.zenrolio.orders.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefundsOrderDtoToModelMapper_Factory implements Factory<RefundsOrderDtoToModelMapper> {
  @Override
  public RefundsOrderDtoToModelMapper get() {
    return new RefundsOrderDtoToModelMapper();
  }

  // Shared factory created on first access; the details mapper factory reads this field directly,
  // as the class offers no create().
  public static final class InstanceHolder {
    public static final RefundsOrderDtoToModelMapper_Factory INSTANCE = new RefundsOrderDtoToModelMapper_Factory();
  }
}
