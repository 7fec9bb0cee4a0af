/*
 * Passes the map of ViewModel classes to creator providers to the shared ViewModelFactory base.
 */
package ru.zenrolio.schedule.impl.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider
import ru.zenrolio.mvvm.di.ViewModelFactory

internal class ScheduleViewModelFactory(
    creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelFactory(
    creators = creators
)
