/*
 * Treats a value as valid only when it has non-blank content, and returns the required-field error
 * text as its token.
 */
package com.garbetix.form

import android.content.res.Resources

class RequiredFieldValidator(val resources: Resources) : SettingsStore {
    override fun getToken(): String = resources.getString(R.string.validation_error_required_text)

    override fun isEnabled(value: String?): Boolean = !value?.trim().isNullOrEmpty()
}
