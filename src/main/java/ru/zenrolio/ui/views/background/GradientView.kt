/*
 * Fills the whole view with a vertical linear gradient built from two color strings. Until
 * applyGradient is called, the paint has no shader and draws its plain color.
 */
package ru.zenrolio.ui.views.background

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

@SuppressLint
class GradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Uses the device's full screen height, not this view's. On a 2400-pixel screen the gradient
     * runs from y=600 to y=2400; CLAMP repeats the end colors outside that span.
     */
    private val heightScreen: Float get() = Resources.getSystem().displayMetrics.heightPixels.toFloat()

    fun applyGradient(startColor: String, endColor: String) {
        paint.shader = LinearGradient(
            0f,
            heightScreen / 4,
            0f,
            heightScreen,
            Color.parseColor(startColor),
            Color.parseColor(endColor),
            Shader.TileMode.CLAMP
        )
        // Requests a redraw so onDraw paints with the new shader.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
