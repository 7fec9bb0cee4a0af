/*
 * Hands values to the optional mask formatter only when they are non-empty and don't start with a
 * letter, or in fetch with '+'. Otherwise, or with no mask, returns the value.
 */
package com.garbetix.form

import com.garbetix.form.core.MaskFormatterKt

class ExternalPhoneFormatter(mask: String?) : Fetcher {

    val phoneFormatter = mask?.let { MaskFormatterKt(mask) }

    override fun fetchOrigin(value: String): String {
        return if (value.firstOrNull()?.isLetter() != false) value else phoneFormatter?.fetchOrigin(value) ?: value
    }

    override fun fetch(value: String): String {
        return if (value.firstOrNull() == '+' || value.firstOrNull()?.isLetter() != false) value else phoneFormatter?.fetch(value) ?: value
    }
}
