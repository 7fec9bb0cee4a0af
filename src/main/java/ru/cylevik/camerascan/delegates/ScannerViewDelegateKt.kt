/*
 * Builds a delegate for tests whose root-view lambda throws IllegalStateException instead of
 * returning a view.
 */
@file:JvmName("ScannerViewDelegateKt")

package ru.cylevik.camerascan.delegates

import androidx.annotation.VisibleForTesting

@Suppress("NOTHING_TO_INLINE")
@VisibleForTesting
inline fun DetachedScannerViewDelegate(): ScannerViewDelegate = ScannerViewDelegate { error("View isn't bound") }
