/*
 * Plain FormConfig implementation with logging, error delegation and embedded mode all off by
 * default.
 */
package com.garbetix.form.di

class SimpleFormConfig(
    override val logEnabled: Boolean = false,
    override val delegateErrorEnabled: Boolean = false,
    override val embeddedMode: Boolean = false
) : FormConfig
