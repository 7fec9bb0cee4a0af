/*
 * Adapts one ValueAnimator update callback to several view types. The kind field picks the branch,
 * and each branch casts target to its own view type.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import ru.zenrolio.ui.views.layouts.ExpandableLayout
import ru.cylevik.chat.presentation.view.progress.ChatProgressLayout
import ru.cylevik.chat.presentation.view.textview.TextViewExpandable
import ru.cylevik.chat.presentation.view.textview.TextViewSymbolExpandable

// Shared animator update listener; kind selects which view's update is applied.
class MotionUpdateListener(
    @JvmField val target: View,
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The kind and the target type must match, or the cast throws ClassCastException.
        when (kind) {
            0 -> MaterialMainContainerBackHelper.a(target as ClippableRoundedCornerLayout, animator)
            1 -> DrawerLayoutUtils.a(target as DrawerLayout, animator)
            // The animated value must be a Float here, and an Int in kind 4.
            2 -> (target as ExpandableLayout).setExpansion(
                animator.animatedValue as Float
            )
            3 -> ChatProgressLayout.updateProgressFromAnimator(target as ChatProgressLayout, animator)
            4 -> {
                val view = target as TextViewExpandable
                // The height is written straight into the layout params, and requestLayout makes
                // it take effect on the next layout pass.
                view.getLayoutParams().height = animator.animatedValue as Int
                view.requestLayout()
            }
            else -> TextViewSymbolExpandable.onHeightAnimationUpdate(target as TextViewSymbolExpandable, animator)
        }
    }
}
