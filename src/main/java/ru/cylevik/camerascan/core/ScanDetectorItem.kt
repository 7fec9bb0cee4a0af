package ru.cylevik.camerascan.core

import android.graphics.Bitmap

import java.util.ArrayList

import ru.cylevik.camerascan.core.data.ScanResultPoints

interface ScanDetectorItem {
    interface ScanDetectorProcessWatcher

    /**
     * the watcher type declares no members; results come back as point lists.
     */
    fun scanBitmap(bitmap: Bitmap, watcher: ScanDetectorProcessWatcher): ArrayList<ScanResultPoints>
}
