/*
 * Marker annotation kept only in source and discarded at compile time.
 */
package ru.cylevik.camerascan.core.utils

import kotlin.annotation.AnnotationRetention.SOURCE

@Retention(SOURCE)
annotation class YuvType
