/*
 * Outcome reported to OnDeepLinkProcessedListener after a deep link is handled.
 */
package ru.zenrolio.deeplink

enum class DeepLinkProcessStatus {
    PROCESSED,
    PROCESSED_BUT_NOT_FOUND,
    NOT_PROCESSED
}
