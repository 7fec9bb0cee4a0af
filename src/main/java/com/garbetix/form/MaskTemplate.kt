/*
 * Parses a mask into its characters, ignoring the mask's first character.
 */
package com.garbetix.form

import com.garbetix.form.core.MaskFormatterKt

internal class MaskTemplate(mask: String) {
    val maskChars =
        if (mask.isEmpty()) listOf() else MaskFormatterKt.MaskChar.MaskCharParser.parse(mask.drop(1))
}
