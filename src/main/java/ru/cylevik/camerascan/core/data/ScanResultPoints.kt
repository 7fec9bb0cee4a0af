/*
 * Parcelable contract for a result exposing its points as a flat float array.
 */
package ru.cylevik.camerascan.core.data

import android.os.Parcelable

interface ScanResultPoints : Parcelable {

    val pointCoordinates: FloatArray
}
