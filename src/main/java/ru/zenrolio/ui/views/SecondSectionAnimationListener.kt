/*
 * Animation listener that disables both sections of a ShopsOnlineSelectorView when an animation
 * starts, and re-enables only the second section when it ends.
 */
package ru.zenrolio.ui.views

import android.view.animation.Animation

class SecondSectionAnimationListener(
    private val selector: ShopsOnlineSelectorView,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        selector.binding.firstSection.isEnabled = false
        selector.binding.secondSection.isEnabled = false
    }

    override fun onAnimationEnd(animation: Animation) {
        selector.binding.secondSection.isEnabled = true
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
