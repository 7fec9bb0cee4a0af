/*
 * Builds a delegate whose root-view lambda throws IllegalStateException on every call.
 */
@file:JvmName("ScannerFragmentViewDelegateKt")

package ru.cylevik.camerascan.delegates

fun DetachedScannerFragmentViewDelegate(): ScannerFragmentViewDelegate = ScannerFragmentViewDelegate { error("View isn't bound") }
