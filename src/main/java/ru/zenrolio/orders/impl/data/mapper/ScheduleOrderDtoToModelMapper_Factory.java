/*
 * Dagger Factory that creates a new ScheduleOrderDtoToModelMapper on every get(); its holder
 * instance is the schedule source wired into OrderDetailsDtoToModelMapper_Factory.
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
public final class ScheduleOrderDtoToModelMapper_Factory implements Factory<ScheduleOrderDtoToModelMapper> {
  @Override
  public ScheduleOrderDtoToModelMapper get() {
    return new ScheduleOrderDtoToModelMapper();
  }

  // Shared factory created on first access; the details mapper factory reads this field directly,
  // as the class offers no create().
  public static final class InstanceHolder {
    public static final ScheduleOrderDtoToModelMapper_Factory INSTANCE = new ScheduleOrderDtoToModelMapper_Factory();
  }
}
