package com.garbetix.form

/**
 * Provider of user messages about failed task execution.
 */
public fun interface ExceptionParserProvider {

    /**
     * Title of the error message.
     */
    public fun title(t: Throwable): String? = null

    /**
     * Content of the error message.
     */
    public fun userMessage(t: Throwable): String?
}
