/*
 * Stops the chat held by chatMediator each time the observed lifecycle owner reaches the stopped
 * state, before the default onStop runs.
 */
package ru.zenrolio.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.zenrolio.domain.chat.ChatMediator

public class PlaitLifecycleListener(private val chatMediator: ChatMediator) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        chatMediator.chat.stopChat()
        super.onStop(owner)
    }
}
