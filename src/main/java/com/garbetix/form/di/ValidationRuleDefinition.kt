/*
 * Koin definition resolving FieldValidatorBuilder from the same scope, so this rule cannot resolve
 * wherever that builder has no binding.
 */
package com.garbetix.form.di

import com.garbetix.form.ValidationRule
import com.garbetix.form.validation.FieldValidatorBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The rule of the form feature: the bound validator builder, with no rule name.
 */
internal object ValidationRuleDefinition : Function2<Scope, ParametersHolder, ValidationRule> {
  override fun invoke(scope: Scope, params: ParametersHolder): ValidationRule =
      ValidationRule(scope.get<FieldValidatorBuilder>(), null)
}
