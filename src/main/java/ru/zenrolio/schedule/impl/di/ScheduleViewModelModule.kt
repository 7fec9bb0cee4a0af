/*
 * Empty Dagger module interface that declares no bindings.
 */
package ru.zenrolio.schedule.impl.di

import dagger.Module

@Module
internal interface ScheduleViewModelModule
