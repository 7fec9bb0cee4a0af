package ru.zenrolio.payments.impl.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.payments.impl.data.remote.retrofit.PaymentsApi
import ru.zenrolio.payments.impl.data.remote.retrofit.PaymentsRemoteStorage
import ru.zenrolio.payments.impl.data.remote.retrofit.PaymentsRemoteStorageFactory
import ru.zenrolio.raw.RawResourceProvider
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
internal class PaymentsRepositoryModule_Companion_ProvidePaymentsRemoteStorageFactory(
    private val api: Provider<PaymentsApi>,
    private val rawResourceProvider: Provider<RawResourceProvider>,
    private val factory: Provider<PaymentsRemoteStorageFactory>,
) : Factory<PaymentsRemoteStorage> {
  public override fun `get`(): PaymentsRemoteStorage =
      providePaymentsRemoteStorage(api.get(), rawResourceProvider.get(), factory.get())

  public companion object {
    @JvmStatic
    public fun create(
      api: Provider<PaymentsApi>,
      rawResourceProvider: Provider<RawResourceProvider>,
      factory: Provider<PaymentsRemoteStorageFactory>,
    ): PaymentsRepositoryModule_Companion_ProvidePaymentsRemoteStorageFactory = PaymentsRepositoryModule_Companion_ProvidePaymentsRemoteStorageFactory(api, rawResourceProvider, factory)

    @JvmStatic
    public fun providePaymentsRemoteStorage(
      api: PaymentsApi,
      rawResourceProvider: RawResourceProvider,
      factory: PaymentsRemoteStorageFactory,
    ): PaymentsRemoteStorage =
        Preconditions.checkNotNullFromProvides(PaymentsRepositoryModule.providePaymentsRemoteStorage(api,
            rawResourceProvider, factory))
  }
}
