/*
 * Holds RenderScript state for converting YUV to RGB. It creates a RenderScript context from the
 * given Context and a YUV-to-RGB intrinsic, and keeps buffers and allocations that start empty or
 * null.
 */
package ru.cylevik.camerascan.core.utils

import android.content.Context
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB

import java.nio.ByteBuffer

class YuvToRgbConverter(context: Context) {

    private val renderScript = RenderScript.create(context)

    /**
     * The intrinsic outputs four unsigned bytes per pixel, which is RGBA.
     */
    private val yuvToRgbScript =
        ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript))

    private var rgbBuffer: ByteBuffer? = null
    private var yuvBytes: ByteArray = ByteArray(0)
    private var inputAllocation: Allocation? = null
    private var outputAllocation: Allocation? = null
}
