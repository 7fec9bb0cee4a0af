/*
 * Drops ISO control characters other than line feed from text entering a field, and leaves input
 * without them untouched.
 */
package com.garbetix.form

import android.text.InputFilter
import android.text.Spanned

/**
 * The text fields' default filter: control characters (pasted tabs, escapes) are dropped, line
 * breaks are kept for multiline fields.
 */
class DefaultInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // A pasted "a\tb" yields "ab", whose length 2 differs from 3, so "ab" replaces the source.
        // '\r' is dropped as well.
        val kept = source.subSequence(start, end).filter { !it.isISOControl() || it == '\n' }
        // null keeps the source as it is.
        return if (kept.length == end - start) null else kept
    }
}
