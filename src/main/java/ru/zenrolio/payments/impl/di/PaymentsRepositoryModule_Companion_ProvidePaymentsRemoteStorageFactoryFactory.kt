package ru.zenrolio.payments.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.network.core.BaseUrl
import ru.zenrolio.payments.impl.data.remote.retrofit.PaymentsRemoteStorageFactory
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
internal class PaymentsRepositoryModule_Companion_ProvidePaymentsRemoteStorageFactoryFactory(
    private val baseUrl: Provider<BaseUrl>,
) : Factory<PaymentsRemoteStorageFactory> {
  public override fun `get`(): PaymentsRemoteStorageFactory =
      providePaymentsRemoteStorageFactory(baseUrl.get())

  public companion object {
    @JvmStatic
    public fun
        create(baseUrl: Provider<BaseUrl>): PaymentsRepositoryModule_Companion_ProvidePaymentsRemoteStorageFactoryFactory = PaymentsRepositoryModule_Companion_ProvidePaymentsRemoteStorageFactoryFactory(baseUrl)

    @JvmStatic
    public fun providePaymentsRemoteStorageFactory(baseUrl: BaseUrl): PaymentsRemoteStorageFactory = Preconditions.checkNotNullFromProvides(PaymentsRepositoryModule.providePaymentsRemoteStorageFactory(baseUrl))
  }
}
