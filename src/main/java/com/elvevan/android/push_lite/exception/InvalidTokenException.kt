/*
 * Three constructors: a message, a message with a cause, or a cause alone.
 */
package com.elvevan.android.push_lite.exception

/**
 * A push service gave no usable token.
 */
class InvalidTokenException : Exception {
    constructor(string: String) : super(string)
    constructor(string: String, cause: Throwable?) : super(string, cause)
    /**
     * With only a cause, the class name becomes the message.
     */
    constructor(cause: Throwable?) : super("InvalidTokenException", cause)
}
