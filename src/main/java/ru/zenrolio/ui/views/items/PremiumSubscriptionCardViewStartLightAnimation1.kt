package ru.zenrolio.ui.views.items

import android.view.animation.Animation

class PremiumSubscriptionCardViewStartLightAnimation1 : Animation.AnimationListener {
    /**
     * Like MetallicShineAnimationListener, the light animation needs no reaction to its callbacks.
     */
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) = Unit

}
