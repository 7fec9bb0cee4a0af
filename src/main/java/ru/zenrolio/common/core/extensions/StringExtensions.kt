package ru.zenrolio.common.core.extensions

import java.util.Locale

/**
 * Matches exactly one whitespace character, so consecutive spaces are separate matches.
 */
private val whitespaceRegex = Regex("\\s")

// Capitalizes a single word using the default locale
private val capitalizeWords: (String) -> CharSequence = { it.capitalize(Locale.getDefault()) }
