/*
 * Smooth scroller that brings the target view to the centre of the list and sets its own scrolling
 * speed.
 */
package ru.zenrolio.list.core.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

public class RecyclerViewCenterSmoothScroller(
    context: Context
) : LinearSmoothScroller(context) {

    /**
     * Box centre minus view centre, ignoring snapPreference: a box of 0..1000 and a view of
     * 100..300 give 500 - 200 = 300.
     */
    public override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int = ((boxEnd - boxStart) / 2 + boxStart) - ((viewEnd - viewStart) / 2 + viewStart)

    /**
     * Milliseconds per pixel: 100 / 480 dpi is about 0.21; null metrics give 100.
     */
    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        return 100f / (displayMetrics?.densityDpi ?: 1)
    }

    companion object
}
