/*
 * Copies the bytes of a camera Image's first plane into a new array.
 */
package ru.cylevik.chat.presentation.view.camera

import android.media.Image
import java.util.concurrent.Callable

internal class ImageBytesCallable(private val image: Image) : Callable<ByteArray> {
    override fun call(): ByteArray =
            image.planes[0].buffer.let { buffer ->
                ByteArray(buffer.capacity()).also {
                    buffer.get(it)
                }
            }
}
