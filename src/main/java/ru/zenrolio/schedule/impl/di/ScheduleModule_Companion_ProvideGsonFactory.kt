/*
 * Dagger factory for the Gson binding whose get() calls the module's provideGson on every
 * invocation, so it creates no cache of its own.
 */
package ru.zenrolio.schedule.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScheduleModule_Companion_ProvideGsonFactory : Factory<Gson> {
	public override fun `get`(): Gson = ScheduleModule.provideGson()

	/**
	 * The factory keeps no state, so one shared instance serves every request.
	 */
	object InstanceHolder {
		@JvmField
		val instance: ScheduleModule_Companion_ProvideGsonFactory = ScheduleModule_Companion_ProvideGsonFactory()
	}
}
