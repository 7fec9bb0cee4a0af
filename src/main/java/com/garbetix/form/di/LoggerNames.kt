/*
 * Declares eight enum name constants, and reordering them changes each constant's ordinal value.
 */
package com.garbetix.form.di

enum class LoggerNames {
    FORM,
    HISTORY,
    FIELD,
    SMS,
    CONTACTS,
    CARD_DETAILS,
    DELETE,
    DOCUMENT_SCAN
}
