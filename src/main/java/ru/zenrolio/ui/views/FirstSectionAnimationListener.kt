/*
 * Animation listener that disables both sections of a ShopsOnlineSelectorView while an animation
 * runs, then re-enables only the first section when it ends.
 */
package ru.zenrolio.ui.views

import android.view.animation.Animation

class FirstSectionAnimationListener(
    private val selector: ShopsOnlineSelectorView,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        selector.binding.firstSection.isEnabled = false
        selector.binding.secondSection.isEnabled = false
    }

    override fun onAnimationEnd(animation: Animation) {
        selector.binding.firstSection.isEnabled = true
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
