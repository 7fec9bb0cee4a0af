/*
 * Handles menu item clicks for the form and chat screens, choosing by kind. The form kinds send
 * the Transfers or Cards destination through the fragment's subject or start a QR scan. Any
 * unlisted kind sends a search-icon event to the chat fragment.
 */
package com.garbetix.form.mvi.form

import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.garbetix.form.NavDestination2
import ru.cylevik.chat.domain.feature.UIEvent
import ru.cylevik.chat.presentation.view.ChatFragmentInternal

/**
 * Menu item clicks for form and chat screens; [kind] selects the handler.
 */
class FormMenuClickListener(
    val fragment: Fragment,
    val kind: Int,
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (kind) {
            0 -> {
                var fragment = this.fragment as FormFragment
                val destination = NavDestination2.Transfers
                fragment.subject.onNext(destination)
                return true
            }
            1 -> {
                var fragment = this.fragment as FormFragment
                fragment.scanQrProvider.scan()
                return true
            }
            2 -> {
                var fragment = this.fragment as FormFragment
                val destination = NavDestination2.Cards
                fragment.subject.onNext(destination)
                return true
            }
            else -> {
                var fragment = this.fragment as ChatFragmentInternal
                val event = UIEvent.SearchIconClick
                fragment.subject.onNext(event)
                // Returning false leaves the click unconsumed, so Android goes on with its usual
                // menu handling after the event is sent. The form kinds return true instead.
                return false
            }
        }
    }
}
