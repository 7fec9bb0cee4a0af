/*
 * Lifts the app bar when the list has content above the viewport and lowers it to zero at the top,
 * animating each change over 300 ms. onScrolled feeds every scroll into updateElevation, which can
 * also be called directly. isElevated records the current target, so a new animation starts only
 * when that target flips, not on every scroll event.
 */
package com.garbetix.form.animations

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.garbetix.form.R

// Animates the app bar elevation depending on whether the list is scrolled away from the top.
class AppbarElevator(private val appBar: AppBarLayout) : RecyclerView.OnScrollListener() {

    private val liftedElevation = appBar.resources.getDimension(R.dimen.app_bar_default_lifted_elevation)
    private var isElevated = false

    private var elevationAnimator: ValueAnimator? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        updateElevation(recyclerView)
    }

    fun updateElevation(recyclerView: RecyclerView) {
        val shouldElevate = recyclerView.canScrollVertically(-1)
        if (shouldElevate && !isElevated) {
            // The running animator loses its listeners and is cancelled so that it stops writing
            // elevation over the new animation.
            elevationAnimator?.apply {
                removeAllListeners()
                removeAllUpdateListeners()
                cancel()
            }
            // The flag is set before the animation runs, so scroll events that arrive during it do
            // not restart it.
            isElevated = true
            // The animation starts from the current elevation, so a reversal mid-animation
            // continues smoothly. For example, reversing at 3 while rising animates from 3 down to
            // 0.
            elevationAnimator = ValueAnimator.ofFloat(appBar.elevation, liftedElevation)
                .apply {
                    duration = 300
                    addUpdateListener(onUpdateListener)
                    interpolator = AccelerateInterpolator()
                    start()
                }
        } else if (!shouldElevate && isElevated) {
            elevationAnimator?.apply {
                removeAllListeners()
                removeAllUpdateListeners()
                cancel()
            }
            isElevated = false
            elevationAnimator = ValueAnimator.ofFloat(appBar.elevation, 0f)
                .apply {
                    duration = 300
                    addUpdateListener(onUpdateListener)
                    interpolator = AccelerateInterpolator()
                    start()
                }
        }
    }

    /**
     * Both animators share this listener. The cast holds because both are built with ofFloat.
     */
    private val onUpdateListener: (ValueAnimator) -> Unit = { value ->
        ViewCompat.setElevation(appBar, value.animatedValue as Float)
    }
}
