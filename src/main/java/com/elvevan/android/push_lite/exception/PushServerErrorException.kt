package com.elvevan.android.push_lite.exception

/**
 * Exception to be thrown if SDK failed to communicate with the push network.
 */
open class PushServerErrorException : PushServerInteractionException {
    /**
     * Being a PushServerInteractionException, this is also caught by handlers of that base type.
     */
    constructor(string: String) : super(string)
    constructor(string: String, cause: Throwable?) : super(string, cause)
    constructor(cause: Throwable?) : super(cause)
}
