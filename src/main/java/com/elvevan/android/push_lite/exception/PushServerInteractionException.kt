package com.elvevan.android.push_lite.exception

/**
 * Exceptions related to error management with the push network.
 */
open class PushServerInteractionException : Exception {
    /**
     * Open so failures can be narrowed into subclasses such as PushServerErrorException.
     */
    constructor(string: String) : super(string)
    constructor(string: String, cause: Throwable?) : super(string, cause)
    constructor(cause: Throwable?) : super(cause)
}
