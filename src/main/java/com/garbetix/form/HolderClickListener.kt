/*
 * Handles clicks on a form row: mode 0 dispatches the holder's event, and any other mode spins the
 * reload view and then dispatches a row item event.
 */
package com.garbetix.form

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.garbetix.form.adapter.DelegateBaseAdapter

internal class HolderClickListener(
    val holder: FormRowDelegate.FormRowViewHolder,
    val mode: Int = 0,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                DelegateBaseAdapter.VH.dispatchEvent(holder)
            }
            else -> {
                // While an animation is attached a tap doesn't restart it; each run is 2 seconds,
                // and repeatCount 2 gives three runs, 6 seconds in all.
                with(holder.binding.reload) {
                    if (animation == null) {
                        val animation = RotateAnimation(
                            0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        ).apply {
                            duration = 2000L
                            repeatCount = 2
                            interpolator = LinearInterpolator()
                        }
                        startAnimation(animation)
                    }
                }

                // If no event handler is set, nothing is notified.
                holder.dispatchEvent(FormRowDelegate.RowItemType())
            }
        }
    }
}
