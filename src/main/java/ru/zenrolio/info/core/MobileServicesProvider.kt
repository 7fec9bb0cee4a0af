/*
 * Wraps an Android Context as a public property and nothing else.
 */
package ru.zenrolio.info.core

import android.content.Context

class MobileServicesProvider(
    val context: Context,
)
