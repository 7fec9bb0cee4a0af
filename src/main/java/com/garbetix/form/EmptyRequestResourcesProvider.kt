/*
 * Answers every request-type lookup with icon id 0 and empty strings for label, title and button
 * text, whatever type is passed.
 */
package com.garbetix.form

import com.garbetix.form.providers.RequestResourcesProvider

class EmptyRequestResourcesProvider : RequestResourcesProvider {
    override fun getIconForRequestsTypeItem(requestType: String): Int {
        return 0
    }

    override fun getLabelForRequestsTypeItem(requestType: String): String {
        return ""
    }

    override fun getFormTitle(requestType: String): String {
        return ""
    }

    override fun getNextButtonLabel(requestType: String): String {
        return ""
    }

}
