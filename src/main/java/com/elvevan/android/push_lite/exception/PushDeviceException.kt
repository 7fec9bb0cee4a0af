/*
 * Exception that carries a message plus a required string code, exposed as causeCode.
 */
package com.elvevan.android.push_lite.exception

internal class PushDeviceException(detailMessage: String?, val causeCode: String) : Exception(detailMessage)
