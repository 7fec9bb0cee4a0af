/*
 * Fallback parser that gives no user message for any throwable.
 */
package com.garbetix.form

class DefaultExceptionParser : ExceptionParserProvider {

    override fun userMessage(t: Throwable): String? {
        return null
    }
}
