/*
 * Dagger Factory for the ScheduleProvider binding of the schedule dependencies module's companion;
 * it keeps no fields and has only the implicit no-argument constructor.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.schedule.api.ScheduleProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScheduleDepsModule_Companion_ProvideScheduleProviderFactory implements Factory<ScheduleProvider> {

    @Override // javax.inject.Provider
    public ScheduleProvider get() {
        throw null;
    }
}
