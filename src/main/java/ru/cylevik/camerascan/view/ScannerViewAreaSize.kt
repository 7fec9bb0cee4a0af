/*
 * Lists the three area-size choices stored in ScannerViewSettings.areaSize.
 */
package ru.cylevik.camerascan.view

enum class ScannerViewAreaSize {
    SQUARE, TINY, FULL_SCREEN
}
