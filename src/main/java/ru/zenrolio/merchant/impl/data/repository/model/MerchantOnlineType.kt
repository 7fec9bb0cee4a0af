/*
 * Maps merchant type strings to enum constants by exact match on typeMerchant.
 */
package ru.zenrolio.merchant.impl.data.repository.model

enum class MerchantOnlineType(val typeMerchant: String) {

    ONLINE("online"),
    OFFLINE("offline"),
    EVERYWHERE("everywhere"),
    ALL("all");

    companion object {
        // Unknown values fall back to EVERYWHERE
        fun fromValue(merchantOnlineType: String): MerchantOnlineType {
            // The when uses String equality, so the match is case-sensitive: "offline" returns
            // OFFLINE, but "Offline" does not.
            return when (merchantOnlineType) {
                ONLINE.typeMerchant -> ONLINE
                OFFLINE.typeMerchant -> OFFLINE
                EVERYWHERE.typeMerchant -> EVERYWHERE
                ALL.typeMerchant -> ALL
                else -> EVERYWHERE
            }
        }

        /**
         * Extension alias for fromValue, so "all".mapToMerchantOnlineType() returns ALL.
         */
        fun String.mapToMerchantOnlineType(): MerchantOnlineType = fromValue(this)
    }
}
