/*
 * Converts between scoring status strings and enum values through stringValue.
 */
package ru.zenrolio.model.core

enum class ScoringStatus(val stringValue: String) {
    APPROVED("approved"),
    NOT_INITIATED("not_initiated"),
    RESCORING_ALLOWED("rescoring_allowed"),
    DENIED("denied"),
    PENDING("pending");

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unrecognised string, such as "Approved",
         * becomes DENIED, the same result as "denied".
         */
        fun fromStringValue(name: String): ScoringStatus {
            return when (name) {
                APPROVED.stringValue -> APPROVED
                NOT_INITIATED.stringValue -> NOT_INITIATED
                RESCORING_ALLOWED.stringValue -> RESCORING_ALLOWED
                PENDING.stringValue -> PENDING
                DENIED.stringValue -> DENIED
                else -> DENIED
            }
        }
    }
}
