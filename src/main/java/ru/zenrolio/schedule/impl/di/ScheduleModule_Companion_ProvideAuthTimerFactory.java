/*
 * Supplies OtpTimer for the schedule module: get() constructs a new timer on every call, and the
 * single shared INSTANCE lets the component wrap it in DoubleCheck so one timer is reused per
 * component.
 */
package ru.zenrolio.schedule.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.auth.api.OtpTimer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleModule_Companion_ProvideAuthTimerFactory implements Factory<OtpTimer> {
  @Override
  public OtpTimer get() {
    return new OtpTimer();
  }

  public static final class InstanceHolder {
    public static final ScheduleModule_Companion_ProvideAuthTimerFactory INSTANCE = new ScheduleModule_Companion_ProvideAuthTimerFactory();
  }
}
