/*
 * Wraps a lambda that hands back the non-null root view whenever asked.
 */
package ru.cylevik.camerascan.delegates

import android.view.View

class ScannerFragmentViewDelegate(
    val getRootView: () -> View,
)
