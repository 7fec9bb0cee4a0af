/*
 * Implements Animation.AnimationListener with empty callbacks, so attaching it adds no behavior to
 * any animation.
 */
package ru.zenrolio.ui.views.items

import android.view.animation.Animation

class MetallicShineAnimationListener:Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
