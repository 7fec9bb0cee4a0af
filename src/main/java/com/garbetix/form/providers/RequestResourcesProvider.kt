/*
 * Maps a request type to the title, list-item label, Int icon and next-button label shown for it.
 */
package com.garbetix.form.providers

interface RequestResourcesProvider {
    fun getFormTitle(requestType: String): String
    fun getLabelForRequestsTypeItem(requestType: String): String
    fun getIconForRequestsTypeItem(requestType: String): Int
    fun getNextButtonLabel(requestType: String): String
}
