package ru.zenrolio.ui.views

import android.content.Context
import android.view.View

class TabClickListener(
    private val selector: ShopsOnlineSelectorView,
    private val context: Context,
    private val tab: Int
) : View.OnClickListener {

    // 0 switches to the online tab, any other value to the offline tab.
    override fun onClick(view: View) {
        when (tab) {
            // The switch is posted rather than run inline, so it happens after this click has been
            // handled. Any value other than 0 is sent on as 1.
            0 -> selector.post(TabSwitchRunnable(selector, context, 0))
            else -> selector.post(TabSwitchRunnable(selector, context, 1))
        }
    }
}
