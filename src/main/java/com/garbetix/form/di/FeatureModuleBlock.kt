/*
 * Registers ten singletons into a Koin module when invoked with it. Each is bound to its own type
 * with no qualifier and is built by a separate definition object. Only the relay's definition
 * takes state, which is the CompositeDisposable given to this block's constructor.
 */
package com.garbetix.form.di

import com.garbetix.form.ActionRequest
import com.garbetix.form.KeyedRequestRelay
import com.garbetix.form.model.Form
import com.garbetix.form.ExternalUpdatesSource
import com.garbetix.form.FormStubB
import com.garbetix.form.MoneySpanFormatter
import com.garbetix.form.ResourceHolder
import com.garbetix.form.DeepLinkUtils
import com.garbetix.form.SpacedMoneyFormatter
import com.garbetix.form.ValidationRule
import com.garbetix.form.model.FieldCurrencyRateCalculator
import com.garbetix.form.validation.FieldValidatorBuilder
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.module.Module

internal class FeatureModuleBlock(
  private val disposableContainer: CompositeDisposable,
) : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // The constructor's container is handed only to this definition, so the one relay built here
    // is tied to the caller's container.
    module.single<KeyedRequestRelay<String, ActionRequest, Form>>(
        definition = KeyedRequestRelayDefinition(disposableContainer),
        qualifier = null,
    )
    module.single<FieldValidatorBuilder>(
        definition = FieldValidatorBuilderDefinition,
        qualifier = null,
    )
    module.single<ValidationRule>(
        definition = ValidationRuleDefinition,
        qualifier = null,
    )
    module.single<DeepLinkUtils>(
        definition = DeepLinkUtilsDefinition,
        qualifier = null,
    )
    module.single<SpacedMoneyFormatter>(
        definition = SpacedMoneyFormatterDefinition,
        qualifier = null,
    )
    module.single<FieldCurrencyRateCalculator>(
        definition = FieldCurrencyRateCalculatorDefinition,
        qualifier = null,
    )
    module.single<FormStubB>(
        definition = FormStubBDefinition,
        qualifier = null,
    )
    // Its definition resolves ExternalUpdatesProvider and FormArgument, which this block does not
    // register. Koin singles are created on first lookup, so both must be in the graph by then.
    module.single<ExternalUpdatesSource>(
        definition = ExternalUpdatesSourceDefinition,
        qualifier = null,
    )
    // Android Resources must also come from elsewhere in the graph, since this block does not
    // register them.
    module.single<ResourceHolder>(
        definition = ResourceHolderDefinition,
        qualifier = null,
    )
    module.single<MoneySpanFormatter>(
        definition = MoneySpanFormatterDefinition,
        qualifier = null,
    )
  }
}
