package ru.zenrolio.payments.impl.di

import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.annotation.processing.Generated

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
internal class PaymentsRepositoryModule_Companion_ProvideGsonFactory : Factory<Gson> {
  override fun `get`(): Gson = provideGson()

  public companion object {
    @JvmStatic
    public fun create(): PaymentsRepositoryModule_Companion_ProvideGsonFactory =
        InstanceHolder.INSTANCE

    @JvmStatic
    public fun provideGson(): Gson = Preconditions.checkNotNullFromProvides(PaymentsRepositoryModule.provideGson())
  }

  public object InstanceHolder {
    internal val INSTANCE = PaymentsRepositoryModule_Companion_ProvideGsonFactory()
  }
}
