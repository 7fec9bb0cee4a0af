package ru.zenrolio.payments.impl.di

import androidx.lifecycle.ViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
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
public class PaymentsViewModelFactory_Factory(
    private val creators: Provider<MutableMap<Class<out ViewModel>, Provider<ViewModel>>>,
) : Factory<PaymentsViewModelFactory> {
  public override fun `get`(): PaymentsViewModelFactory = newInstance(creators.get())

  public companion object {
    @JvmStatic
    public fun
        create(creators: Provider<MutableMap<Class<out ViewModel>, Provider<ViewModel>>>): PaymentsViewModelFactory_Factory = PaymentsViewModelFactory_Factory(creators)

    @JvmStatic
    public fun newInstance(creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>):
        PaymentsViewModelFactory = PaymentsViewModelFactory(creators)
  }
}
