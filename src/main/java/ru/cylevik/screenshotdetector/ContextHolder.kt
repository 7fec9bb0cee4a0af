/*
 * Wraps a Context; the singleton setup hands one instance to both factories it builds.
 */
package ru.cylevik.screenshotdetector

import android.content.Context

internal class ContextHolder(val context: Context)
