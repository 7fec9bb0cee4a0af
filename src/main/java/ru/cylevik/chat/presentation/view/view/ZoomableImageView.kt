/*
 * Lets a user drag an image with one finger and pinch-scale it with two, by building a Matrix and
 * writing it into imageMatrix. onMeasure stores a reference width and height, and onTouch uses
 * them to undo a pinch that shrinks the image below that size, resetting it to an unscaled,
 * centered position. Each gesture starts from a snapshot of the matrix taken when a finger goes
 * down. Every move rebuilds the matrix from that snapshot, so changes don't pile up.
 */
package ru.cylevik.chat.presentation.view.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.sqrt

class ZoomableImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs), View.OnTouchListener {

    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Working matrix, assigned to imageMatrix at the end of every touch event.
     */
    private val matrix = Matrix()
    /**
     * Snapshot taken at gesture start; each move applies its full translate or scale to a copy of
     * it.
     */
    private val savedMatrix = Matrix()
    private var mode = ActionType.NONE
    private val start = PointF()
    private val mid = PointF()
    /**
     * Finger spacing when the second pointer went down; the zoom scale is the current spacing
     * divided by it.
     */
    private var oldDist = 1f
    /**
     * Reused buffer for the nine matrix entries read during a zoom.
     */
    private val matrixValues = FloatArray(9)

    init {
        setOnTouchListener(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Reference size for the minimal zoom: exact size, or at most 100 px otherwise
        val viewHeight = when {
            heightMode == MeasureSpec.EXACTLY -> heightSize
            heightMode == MeasureSpec.AT_MOST -> if (heightSize < 100) heightSize else 100
            else -> 100
        }

        val viewWidth = when {
            widthMode == MeasureSpec.EXACTLY -> widthSize
            widthMode == MeasureSpec.AT_MOST -> if (widthSize < 100) widthSize else 100
            else -> 100
        }

        // These values only feed the zoom-out check in onTouch. For example, AT_MOST 300 stores
        // 100 and AT_MOST 60 stores 60; the measured size set by super stays unchanged.
        this.viewWidth = viewWidth
        this.viewHeight = viewHeight
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // MATRIX scale type makes the view draw with imageMatrix instead of its layout scale type.
        scaleType = ImageView.ScaleType.MATRIX
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Starting from the current imageMatrix keeps the earlier pan and zoom when a new
                // gesture begins.
                matrix.set(imageMatrix)
                savedMatrix.set(matrix)
                start[event.x] = event.y
                mode = ActionType.DRAG
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val x = event.getX(0) - event.getX(1)
                val y = event.getY(0) - event.getY(1)
                oldDist = sqrt((x * x + y * y).toDouble()).toFloat()

                // Pointers 5 px apart or closer don't start a zoom, which keeps oldDist away from
                // zero; the mode then stays DRAG.
                if (oldDist > 5f) {
                    savedMatrix.set(matrix)
                    // The pinch pivots on the fingers' midpoint: fingers at (100,200) and
                    // (300,400) give (200,300).
                    mid[(event.getX(0) + event.getX(1)) / 2] = (event.getY(0) + event.getY(1)) / 2
                    mode = ActionType.ZOOM
                }
            }
            // Lifting any finger ends the gesture; the remaining finger doesn't move the image
            // until the next down event.
            MotionEvent.ACTION_POINTER_UP -> mode = ActionType.NONE
            MotionEvent.ACTION_UP -> mode = ActionType.NONE
            MotionEvent.ACTION_MOVE -> if (mode == ActionType.DRAG) {
                matrix.set(savedMatrix)
                // The offset is measured from the down point: down at (50,50) and now at (80,40)
                // translates by (30,-10).
                matrix.postTranslate(event.x - start.x, event.y - start.y)
            } else if (mode == ActionType.ZOOM) {
                val newDist = sqrt(
                    (
                        (event.getX(0) - event.getX(1)) * (event.getX(0) - event.getX(1))
                                + (event.getY(0) - event.getY(1)) * (event.getY(0) - event.getY(1))
                    ).toDouble()
                ).toFloat()
                if (newDist > 5f) {
                    matrix.set(savedMatrix)
                    // Fingers 100 px apart at start and 150 px now give a scale of 1.5, applied to
                    // the snapshot around mid.
                    val scale = newDist / oldDist
                    matrix.postScale(scale, scale, mid.x, mid.y)
                    matrix.getValues(matrixValues)

                    val scaleX = matrixValues[Matrix.MSCALE_X]
                    val scaleY = matrixValues[Matrix.MSCALE_Y]
                    // Zoomed out below the view size: reset and center the image
                    if (scaleX * (drawable?.intrinsicWidth ?: viewWidth) < viewWidth &&
                        scaleY * (drawable?.intrinsicHeight ?: viewHeight) < viewHeight
                    ) {
                        matrix.reset()
                        // With no drawable the matrix stays identity; otherwise it shifts by half
                        // the size difference, e.g. a 400 px wide view and a 200 px wide image
                        // give 100.
                        drawable?.let {
                            matrix.postTranslate(
                                (width - it.intrinsicWidth) / 2f,
                                (height - it.intrinsicHeight) / 2f
                            )
                        }
                    }
                }
            }
        }
        imageMatrix = matrix
        // Returning true consumes every event, so the view keeps receiving the rest of the
        // gesture.
        return true
    }
}
