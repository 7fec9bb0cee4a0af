/*
 * Failure handed to onError callbacks, with a message and an optional cause.
 */
package ru.cylevik.smsreceiver

class SmsReceiverError(message: String, cause: Throwable? = null) : Throwable(message, cause)
