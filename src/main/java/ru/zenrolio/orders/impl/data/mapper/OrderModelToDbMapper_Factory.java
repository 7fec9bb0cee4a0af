/*
 * Dagger Factory that builds a new no-argument OrderModelToDbMapper on each get(); one shared
 * factory object is exposed through its holder and create().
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
public final class OrderModelToDbMapper_Factory implements Factory<OrderModelToDbMapper> {
  @Override
  public OrderModelToDbMapper get() {
    return new OrderModelToDbMapper();
  }

  // Returns the holder's single instance; DaggerOrdersComponent hands it to the local storage
  // provider next to the database-to-model mapper factory.
  public static OrderModelToDbMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final OrderModelToDbMapper_Factory INSTANCE = new OrderModelToDbMapper_Factory();
  }
}
