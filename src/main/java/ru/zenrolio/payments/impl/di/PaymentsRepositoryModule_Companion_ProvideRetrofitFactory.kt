package ru.zenrolio.payments.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.zenrolio.network.core.BaseUrl
import javax.annotation.processing.Generated
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev"
)
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
internal class PaymentsRepositoryModule_Companion_ProvideRetrofitFactory(
    private val okHttpClient: Provider<OkHttpClient>,
    private val baseUrl: Provider<BaseUrl>,
    private val gson: Provider<Gson>,
) : Factory<Retrofit> {
  public override fun `get`(): Retrofit = provideRetrofit(okHttpClient.get(), baseUrl.get(),
      gson.get())

  public companion object {
    @JvmStatic
    public fun create(
      okHttpClient: Provider<OkHttpClient>,
      baseUrl: Provider<BaseUrl>,
      gson: Provider<Gson>,
    ): PaymentsRepositoryModule_Companion_ProvideRetrofitFactory = PaymentsRepositoryModule_Companion_ProvideRetrofitFactory(okHttpClient, baseUrl, gson)

    @JvmStatic
    public fun provideRetrofit(
      okHttpClient: OkHttpClient,
      baseUrl: BaseUrl,
      gson: Gson,
    ): Retrofit = Preconditions.checkNotNullFromProvides(PaymentsRepositoryModule.provideRetrofit(okHttpClient,
        baseUrl, gson))
  }
}
