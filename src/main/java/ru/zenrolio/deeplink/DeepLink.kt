/*
 * Deep-link kinds; InfoDesc names the host and query parameters of the info-description link.
 */
package ru.zenrolio.deeplink

sealed class DeepLink {

    class InfoDesc : DeepLink() {

        companion object {
            const val PATH_INFO_DESC = "INFO_DESC"
            const val QUERY_TITLE = "title"
            const val QUERY_DESC = "desc"
            const val QUERY_BUTTON_LABEL = "button_label"
        }
    }
}
