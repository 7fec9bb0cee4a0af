/*
 * Routes a click on an onboarding page control to the adapter's callbacks, depending on the skip
 * flag.
 */
package ru.zenrolio.onboarding.impl.presentation.pages.view

import android.view.View

class NavigationClickListener(
    private val isSkip: Boolean,
    private val adapter: OnboardAdapter,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(adapter) {
            when {
                isSkip -> {
                    onSkipListener?.invoke()
                }

                else -> {
                    // Position 2 requests page 3; a null callback makes the click do nothing.
                    pageListener?.invoke(position + 1)
                }
            }
        }
    }
}
