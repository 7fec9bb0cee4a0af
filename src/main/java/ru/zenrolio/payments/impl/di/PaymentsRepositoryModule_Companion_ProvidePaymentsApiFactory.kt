package ru.zenrolio.payments.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit
import ru.zenrolio.payments.impl.data.remote.retrofit.PaymentsApi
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
internal class PaymentsRepositoryModule_Companion_ProvidePaymentsApiFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<PaymentsApi> {
  public override fun `get`(): PaymentsApi =
      providePaymentsApi(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): PaymentsRepositoryModule_Companion_ProvidePaymentsApiFactory = PaymentsRepositoryModule_Companion_ProvidePaymentsApiFactory(retrofit)

    @JvmStatic
    public fun providePaymentsApi(retrofit: Retrofit): PaymentsApi =
        Preconditions.checkNotNullFromProvides(PaymentsRepositoryModule.providePaymentsApi(retrofit))
  }
}
