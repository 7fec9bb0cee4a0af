/*
 * Contract for creating a template from a uuid or editing one by its id.
 */
package com.garbetix.form.providers

interface TemplateProvider {
    fun createTemplate(uuid: String)
    fun editTemplate(templateId: String)
}
