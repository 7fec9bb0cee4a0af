/*
 * Restarts the connect icon's animation whenever it ends, posting the start to the icon's next
 * animation frame, so it loops until the fragment's binding is gone.
 */
package ru.cylevik.chat.presentation.view

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.core.view.ViewCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class ConnectStateAnimationCallback(
    private val fragment: ChatFragmentInternal,
    private val animatable: Animatable
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        fragment.binding?.let { binding ->
            ViewCompat.postOnAnimation(binding.connectIcon) { animatable.start() }
        }
    }
}
