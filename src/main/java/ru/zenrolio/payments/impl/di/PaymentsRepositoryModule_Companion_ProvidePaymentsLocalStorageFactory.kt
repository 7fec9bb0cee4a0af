package ru.zenrolio.payments.impl.di

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.payments.impl.data.local.PaymentsLocalStorage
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
internal class PaymentsRepositoryModule_Companion_ProvidePaymentsLocalStorageFactory(
    private val context: Provider<Context>,
) : Factory<PaymentsLocalStorage> {
  public override fun `get`(): PaymentsLocalStorage =
      providePaymentsLocalStorage(context.get())

  public companion object {
    @JvmStatic
    public fun create(context: Provider<Context>): PaymentsRepositoryModule_Companion_ProvidePaymentsLocalStorageFactory = PaymentsRepositoryModule_Companion_ProvidePaymentsLocalStorageFactory(context)

    @JvmStatic
    public fun providePaymentsLocalStorage(context: Context): PaymentsLocalStorage =
        Preconditions.checkNotNullFromProvides(PaymentsRepositoryModule.providePaymentsLocalStorage(context))
  }
}
