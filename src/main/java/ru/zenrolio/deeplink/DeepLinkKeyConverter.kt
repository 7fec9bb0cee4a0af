/*
 * Maps a raw deep-link parameter value to its display text.
 */
package ru.zenrolio.deeplink

interface DeepLinkKeyConverter {
    fun convert(key: String): String
}
