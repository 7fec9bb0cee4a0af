/*
 * Dagger Factory that builds a new AmountDtoToModelMapper on every get(); the mapper takes no
 * constructor arguments.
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
public final class AmountDtoToModelMapper_Factory implements Factory<AmountDtoToModelMapper> {
  @Override
  public AmountDtoToModelMapper get() {
    return new AmountDtoToModelMapper();
  }

  // Holds the one shared factory, created when the holder class is first touched; the order and
  // order-details mapper factories read this field directly as their amount source.
  public static final class InstanceHolder {
    public static final AmountDtoToModelMapper_Factory INSTANCE = new AmountDtoToModelMapper_Factory();
  }
}
