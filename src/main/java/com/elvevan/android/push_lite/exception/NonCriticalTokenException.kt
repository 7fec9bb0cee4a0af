/*
 * Exception for token request failures that carry a message, a cause, or both;
 * TokenCompletedListener wraps a failed task's exception in it.
 */
package com.elvevan.android.push_lite.exception

internal class NonCriticalTokenException : Exception {
    constructor(string: String) : super(string)
    constructor(string: String, cause: Throwable?) : super(string, cause)
    constructor(cause: Throwable?) : super("NonCriticalTokenException", cause)
}
