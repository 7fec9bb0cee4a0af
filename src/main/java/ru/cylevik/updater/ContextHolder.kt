/*
 * Wraps one Context so it can be passed around as a plain value.
 */
package ru.cylevik.updater

import android.content.Context

class ContextHolder(
    val context: Context,
)
