package ru.zenrolio.ui.views

import android.content.Context
import android.view.animation.AnimationUtils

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
                selector.alignIndicator(binding.selectorOffline)
                binding.secondaryLabel.setActivated(true)
                binding.primaryLabel.setActivated(false)
                val animation = AnimationUtils.loadAnimation(
                    context,
                    2130772027
                )
                // The listener is attached before startAnimation so that its start callback is not
                // missed.
                animation.setAnimationListener(OfflineAnimationListener(selector))
                binding.thirdSection.startAnimation(animation)
                // This runs right after the animation starts, not when it ends. It is skipped when
                // no callback is set.
                selector.tabSelectedCallback?.invoke(ShopsOnlineSelectorView.Tab.ONLINE)
            }

            else -> {
                val binding = selector.binding
                selector.alignIndicator(binding.selectorOnline)
                binding.primaryLabel.setActivated(true)
                binding.secondaryLabel.setActivated(false)
                val animation = AnimationUtils.loadAnimation(
                    context,
                    2130772026
                )
                animation.setAnimationListener(OnlineAnimationListener(selector))
                binding.thirdSection.startAnimation(animation)
                selector.tabSelectedCallback?.invoke(ShopsOnlineSelectorView.Tab.OFFLINE)
            }
        }
    }
}
