/*
 * Reports a checkbox value as set only when it reads "true" in any letter case or "1", and
 * supplies the checkbox error string.
 */
package com.garbetix.form

import android.content.res.Resources

class CheckboxValidator(
    private val resources: Resources
) : SettingsStore {
    override fun getToken(): String = resources.getString(R.string.validation_error_checkbox)

    override fun isEnabled(value: String?): Boolean {
        return value != null && (value.toBoolean() || value == "1")
    }

}
