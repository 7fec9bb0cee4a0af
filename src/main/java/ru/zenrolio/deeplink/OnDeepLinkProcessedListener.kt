/*
 * Callback for DeepLinkProcessStatus; as a fun interface it accepts a lambda.
 */
package ru.zenrolio.deeplink

fun interface OnDeepLinkProcessedListener {
    fun onDeepLinkProcessed(status: DeepLinkProcessStatus)
}
