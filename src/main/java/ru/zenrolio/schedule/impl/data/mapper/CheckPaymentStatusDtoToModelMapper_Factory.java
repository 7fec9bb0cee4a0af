/*
 * Supplies CheckPaymentStatusDtoToModelMapper instances; the mapper has no constructor arguments,
 * so get() simply builds a new one on each call.
 */
package ru.zenrolio.schedule.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckPaymentStatusDtoToModelMapper_Factory implements Factory<CheckPaymentStatusDtoToModelMapper> {
  @Override
  public CheckPaymentStatusDtoToModelMapper get() {
    return new CheckPaymentStatusDtoToModelMapper();
  }

  /**
   * Returns the one shared factory held by InstanceHolder, created when that nested class is first
   * loaded; the mappers it makes are still new per get().
   */
  public static CheckPaymentStatusDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final CheckPaymentStatusDtoToModelMapper_Factory INSTANCE = new CheckPaymentStatusDtoToModelMapper_Factory();
  }
}
