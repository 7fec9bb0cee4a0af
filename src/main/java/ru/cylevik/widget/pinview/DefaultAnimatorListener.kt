/*
 * Animator listener with no-op bodies; subclasses may override only end and cancel, because start
 * and repeat are final.
 */
package ru.cylevik.widget.pinview

import android.animation.Animator

open class DefaultAnimatorListener : Animator.AnimatorListener {

    final override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    final override fun onAnimationStart(animation: Animator) = Unit
}
