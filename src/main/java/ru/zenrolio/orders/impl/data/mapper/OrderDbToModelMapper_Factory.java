/*
 * Dagger Factory that builds a new no-argument OrderDbToModelMapper on each get(); the factory
 * object itself is shared through its holder and create().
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
public final class OrderDbToModelMapper_Factory implements Factory<OrderDbToModelMapper> {
  @Override
  public OrderDbToModelMapper get() {
    return new OrderDbToModelMapper();
  }

  // Returns the holder's single instance instead of allocating one; DaggerOrdersComponent passes
  // it to the local storage provider.
  public static OrderDbToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final OrderDbToModelMapper_Factory INSTANCE = new OrderDbToModelMapper_Factory();
  }
}
