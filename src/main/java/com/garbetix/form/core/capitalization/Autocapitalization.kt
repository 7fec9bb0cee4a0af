/*
 * Enumerates four autocapitalization modes as a plain enum without behavior.
 */
package com.garbetix.form.core.capitalization

enum class Autocapitalization {
    WORDS, SENTENCES, ALL, NONE
}
