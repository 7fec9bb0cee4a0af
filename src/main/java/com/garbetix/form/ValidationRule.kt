/*
 * Pairs a validator builder with an optional rule name, as plain data.
 */
package com.garbetix.form

import com.garbetix.form.validation.FieldValidatorBuilder

class ValidationRule(
    val factory: FieldValidatorBuilder,
    val ruleName: String?
)
