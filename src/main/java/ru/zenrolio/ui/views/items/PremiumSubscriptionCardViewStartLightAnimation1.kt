package ru.zenrolio.ui.views.items

import android.view.animation.Animation

class PremiumSubscriptionCardViewStartLightAnimation1 : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        throw NullPointerException()
    }

    override fun onAnimationEnd(animation: Animation) {
        throw NullPointerException()
    }

    /**
     * Repeat is the only callback that returns normally; start and end throw NullPointerException.
     */
    override fun onAnimationRepeat(animation: Animation) = Unit

}
