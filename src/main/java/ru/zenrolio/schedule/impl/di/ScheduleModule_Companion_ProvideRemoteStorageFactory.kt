/*
 * Dagger factory for the remote storage binding. It holds a provider for each of the three inputs
 * of provideRemoteStorage and resolves all of them on each get() call. Any caching for the
 * singleton scope comes from the component, not from this class.
 */
package ru.zenrolio.schedule.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.raw.RawResourceProvider
import ru.zenrolio.schedule.impl.data.remote.ScheduleRemoteStorage
import ru.zenrolio.schedule.impl.data.retrofit.ScheduleApi

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScheduleModule_Companion_ProvideRemoteStorageFactory(
	private val baseUrlProvider: dagger.internal.Provider<BaseUrl>,
	private val scheduleApiProvider: dagger.internal.Provider<ScheduleApi>,
	private val resourceProvider: Provider<RawResourceProvider>,
) : Factory<ScheduleRemoteStorage> {
	/**
	 * The providers are resolved in parameter order and passed straight to the module method.
	 */
	public override fun `get`(): ScheduleRemoteStorage =
			ScheduleModule.provideRemoteStorage(baseUrlProvider.get(), scheduleApiProvider.get(),
			resourceProvider.get())
}
