/*
 * Holds a nullable root-view lambda plus a scanner view kept through nullableAutoCleared.
 */
package ru.cylevik.camerascan.delegates

import android.view.View

class ScannerViewDelegate(val getRootView: () -> View?) {
    var scannerView: LocalScannerView? by nullableAutoCleared()
}
