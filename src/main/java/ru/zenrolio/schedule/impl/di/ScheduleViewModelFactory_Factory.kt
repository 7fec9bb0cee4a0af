/*
 * Dagger factory for ScheduleViewModelFactory. On each get() it reads the current ViewModel
 * creator map from the map provider factory and builds a new factory around that map.
 */
package ru.zenrolio.schedule.impl.di

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.MapProviderFactory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class ScheduleViewModelFactory_Factory(
	private val creatorsProvider: MapProviderFactory<Class<out ViewModel>, ViewModel>,
) : Factory<ScheduleViewModelFactory> {
	public override fun `get`(): ScheduleViewModelFactory =
			ScheduleViewModelFactory(creatorsProvider.get())
}
