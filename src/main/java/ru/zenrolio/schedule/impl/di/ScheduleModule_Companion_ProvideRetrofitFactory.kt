/*
 * Dagger factory for the Retrofit binding that pulls the OkHttp client, base URL and Gson from
 * their providers and builds a new Retrofit instance each time get() runs.
 */
package ru.zenrolio.schedule.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.zenrolio.network.core.BaseUrl

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ScheduleModule_Companion_ProvideRetrofitFactory(
	private val httpClientProvider: dagger.internal.Provider<OkHttpClient>,
	private val baseUrlProvider: dagger.internal.Provider<BaseUrl>,
	private val gsonProvider: dagger.internal.Provider<Gson>,
) : Factory<Retrofit> {
	/**
	 * The argument order matches provideRetrofit: client, base URL, then Gson.
	 */
	public override fun `get`(): Retrofit = ScheduleModule.provideRetrofit(httpClientProvider.get(),
			baseUrlProvider.get(), gsonProvider.get())
}
