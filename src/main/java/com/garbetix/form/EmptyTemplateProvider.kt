/*
 * Both methods ignore their id argument and return Unit at once.
 */
package com.garbetix.form

import com.garbetix.form.providers.TemplateProvider

// No-op TemplateProvider implementation
class EmptyTemplateProvider : TemplateProvider {
    override fun createTemplate(uuid: String) = Unit

    override fun editTemplate(templateId: String) = Unit
}
