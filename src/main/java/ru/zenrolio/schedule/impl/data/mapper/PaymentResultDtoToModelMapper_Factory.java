/*
 * Creates a new PaymentResultDtoToModelMapper on each get(); the mapper takes no dependencies, so
 * the factory keeps no fields.
 */
package ru.zenrolio.schedule.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentResultDtoToModelMapper_Factory implements Factory<PaymentResultDtoToModelMapper> {
  @Override
  public PaymentResultDtoToModelMapper get() {
    return new PaymentResultDtoToModelMapper();
  }

  /**
   * Hands out the single factory instance from InstanceHolder instead of constructing another
   * factory.
   */
  public static PaymentResultDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final PaymentResultDtoToModelMapper_Factory INSTANCE = new PaymentResultDtoToModelMapper_Factory();
  }
}
