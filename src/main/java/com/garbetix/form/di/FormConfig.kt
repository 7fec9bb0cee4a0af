/*
 * Form switches: both flags must be implemented, while embeddedMode defaults to false.
 */
package com.garbetix.form.di

interface FormConfig {
    val logEnabled: Boolean
    val delegateErrorEnabled: Boolean

    val embeddedMode: Boolean
        get() = false
}
