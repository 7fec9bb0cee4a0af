/*
 * Applies a tab switch on the selector, posted there by a click listener. Tab 0 takes the online
 * path and any other value takes the offline path. Each path moves the indicator to a section,
 * sets the activated state of both labels, and plays a switch animation on the third section with
 * a listener bound to the selector. It then reports the chosen tab.
 */
package ru.zenrolio.ui.views

import android.content.Context
import android.view.animation.AnimationUtils
import ru.zenrolio.ui.R

class TabSwitchRunnable(
    private val selector: ShopsOnlineSelectorView,
    private val context: Context,
    private val tab: Int
) : Runnable {

    // 0 switches to the online tab, any other value to the offline tab.
    override fun run() {
        when (tab) {
            0 -> {
                val binding = selector.binding
                selector.alignIndicator(binding.firstSection)
                binding.textSelectorOffline.setActivated(true)
                binding.textSelectorOnline.setActivated(false)
                val animation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.tab_switch_to_online
                )
                // The listener is attached before the animation starts, so none of its callbacks
                // are missed.
                animation.setAnimationListener(FirstSectionAnimationListener(selector))
                binding.thirdSection.startAnimation(animation)
                // Fires as soon as the animation starts, not when it ends; if no callback is set,
                // nothing is notified.
                selector.tabSelectedCallback?.invoke(ShopsOnlineSelectorView.Tab.ONLINE)
            }

            else -> {
                val binding = selector.binding
                selector.alignIndicator(binding.secondSection)
                binding.textSelectorOnline.setActivated(true)
                binding.textSelectorOffline.setActivated(false)
                val animation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.tab_switch_to_offline
                )
                animation.setAnimationListener(SecondSectionAnimationListener(selector))
                binding.thirdSection.startAnimation(animation)
                selector.tabSelectedCallback?.invoke(ShopsOnlineSelectorView.Tab.OFFLINE)
            }
        }
    }
}
