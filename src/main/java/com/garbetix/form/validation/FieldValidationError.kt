/*
 * An unchecked exception for a failed field check, with an optional message.
 */
package com.garbetix.form.validation

class FieldValidationError(message: String? = null) : RuntimeException(message)
