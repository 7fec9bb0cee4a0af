/*
 * Contract for handling a deep-link Uri and reporting its status.
 */
package ru.zenrolio.deeplink

import android.net.Uri

interface DeepLinkProcessor {
    fun process(uri: Uri?, loginBeforeProcessing: Boolean, listener: OnDeepLinkProcessedListener?)
}
