/*
 * Reports the free space, in whole megabytes, on the volume that holds the app's external files
 * directory, by multiplying available blocks by block size.
 */
package ru.cylevik.updater.utils

import android.content.Context
import android.os.StatFs

internal object ApkDirectory {
    private const val BYTES = 1024

    private fun formatSizeToMb(size: Long): Long =
        size / BYTES / BYTES

    fun getAvailableInternalMemorySize(context: Context): Long {
        val stat = StatFs(context.getExternalFilesDir(null)?.path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong

        return formatSizeToMb(availableBlocks * blockSize)
    }
}
