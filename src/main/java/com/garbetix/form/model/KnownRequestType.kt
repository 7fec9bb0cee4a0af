/*
 * Maps a request-type name to a known constant and falls back to UNKNOWN.
 */
package com.garbetix.form.model

enum class KnownRequestType {

    SBP_ME2ME_PULL_RECURRENT,

    TEMPLATE_EDIT,

    SUBSCRIPTION_PAY,

    RENEWAL_DEPOSIT,

    SELF,

    UNKNOWN
    ;

    companion object {
        fun fromName(name: String): KnownRequestType {
            // Uppercasing makes the match case-insensitive, so "self" yields SELF and any
            // unmatched name yields UNKNOWN.
            val knownName = name.uppercase()
            values().forEach {
                if (knownName == it.name) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
