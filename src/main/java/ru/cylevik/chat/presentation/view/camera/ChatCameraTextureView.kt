/*
 * Texture view that fits its measured size to the aspect ratio of videoWidth by videoHeight, which
 * callers set; while either is zero, it takes the spec sizes as they are.
 */
package ru.cylevik.chat.presentation.view.camera

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * TextureView adapted for video frames.
 */
internal class ChatCameraTextureView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {
  @JvmField
  var videoWidth = 0
  @JvmField
  var videoHeight = 0

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    var width = MeasureSpec.getSize(widthMeasureSpec)
    var height = MeasureSpec.getSize(heightMeasureSpec)
    if (videoWidth == 0 || videoHeight == 0) {
      setMeasuredDimension(width, height)
      return
    }
    // Width needed at full height: a 1920x1080 video in 1000x1000 gives 1777, so the height
    // shrinks to 562.
    val videoProportion = videoWidth * height / videoHeight
    if (width < videoProportion) {
      height = width * videoHeight / videoWidth
    } else {
      width = videoProportion
    }
    setMeasuredDimension(width, height)
  }
}
