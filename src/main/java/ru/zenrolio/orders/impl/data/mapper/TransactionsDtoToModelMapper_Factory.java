/*
 * Dagger Factory that creates a new TransactionsDtoToModelMapper on every get(). Its holder
 * instance feeds both the order mapper factory and the order-details mapper factory.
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
public final class TransactionsDtoToModelMapper_Factory implements Factory<TransactionsDtoToModelMapper> {
  @Override
  public TransactionsDtoToModelMapper get() {
    return new TransactionsDtoToModelMapper();
  }

  // Shared factory created on first access; both consuming mapper factories read this field
  // directly.
  public static final class InstanceHolder {
    public static final TransactionsDtoToModelMapper_Factory INSTANCE = new TransactionsDtoToModelMapper_Factory();
  }
}
