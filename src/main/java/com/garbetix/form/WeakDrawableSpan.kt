/*
 * Draws an ImageSpan's drawable centred on its text line, holding the drawable only through a weak
 * reference so getDrawable is called again once it has been collected. draw and getSize share that
 * cache. getSize copies the paint's own font metrics, so the span leaves line height unchanged,
 * and reports the right edge of the drawable's bounds as its width.
 */
package com.garbetix.form

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class WeakDrawableSpan(drawable: Drawable, verticalAlignment: Int) :
    ImageSpan(drawable, verticalAlignment) {

    var cachedDrawable: WeakReference<Drawable>? = null

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val b: Drawable = cachedDrawable?.get() ?: getDrawable().also {
            cachedDrawable = WeakReference(it)
        }
        // Centers the drawable vertically on the text line
        val transY = y + paint.fontMetricsInt.descent - (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent) / 2 - b.intrinsicHeight / 2
        // Save and restore keep the translation from shifting whatever is drawn on the canvas
        // afterwards.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        b.alpha = paint.alpha
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        val b: Drawable = cachedDrawable?.get() ?: getDrawable().also {
            cachedDrawable = WeakReference(it)
        }
        val rect: Rect = b.bounds
        if (fmi != null) {
            fmi.ascent = paint.fontMetricsInt.ascent
            fmi.descent = paint.fontMetricsInt.descent
            fmi.top = paint.fontMetricsInt.top
            fmi.bottom = paint.fontMetricsInt.bottom
        }
        return rect.right
    }
}
