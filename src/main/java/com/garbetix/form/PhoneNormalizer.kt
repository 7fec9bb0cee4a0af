/*
 * Turns phone-like text into an 11-digit string starting with 7, or returns null.
 */
package com.garbetix.form

object PhoneNormalizer {
    val cardNumberPattern = Regex("\\b(\\d{4}\\s?){4}(\\d{3})?(?!\\s?\\d)")
    fun normalizePhone(text: String): String? {
        val validPhonePrefixes = listOf("+7", "7", "8")
        if (validPhonePrefixes.any(text::startsWith)) {
            val normalized = text.filter(Char::isDigit)
            // For example, "8 912 345-67-89" gives "89123456789", which becomes "79123456789".
            if (normalized.length == 11) {
                return "7" + normalized.drop(1)
            }
        }
        return null
    }
}
