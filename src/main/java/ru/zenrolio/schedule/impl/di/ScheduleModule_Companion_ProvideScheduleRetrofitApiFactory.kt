/*
 * Dagger factory that resolves Retrofit from its provider and has the module create the
 * ScheduleApi proxy from it on each get() call.
 */
package ru.zenrolio.schedule.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import ru.zenrolio.schedule.impl.data.retrofit.ScheduleApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScheduleModule_Companion_ProvideScheduleRetrofitApiFactory(
	private val retrofitProvider: dagger.internal.Provider<Retrofit>,
) : Factory<ScheduleApi> {
	public override fun `get`(): ScheduleApi =
			ScheduleModule.provideScheduleRetrofitApi(retrofitProvider.get())
}
