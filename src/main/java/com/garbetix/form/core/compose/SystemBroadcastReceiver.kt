/*
 * Ties a receiver registration to the composable: DisposableEffect registers when it enters the
 * composition and unregisters on dispose.
 */
package com.garbetix.form.core.compose

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Receives the system broadcast systemAction, sent only by holders of permission, while this
 * stays in the composition; onSystemEvent gets each intent.
 */
@Composable
fun SystemBroadcastReceiver(
    systemAction: String,
    permission: String?,
    onSystemEvent: (intent: Intent?) -> Unit,
) {
    val context = LocalContext.current
    // Holds the latest onSystemEvent, so a recomposition with a new lambda reaches the running
    // receiver without registering again.
    val currentOnSystemEvent by rememberUpdatedState(onSystemEvent)
    // A change of context or systemAction disposes this effect, unregistering the old receiver,
    // and registers a new one.
    DisposableEffect(context, systemAction) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                currentOnSystemEvent(intent)
            }
        }
        // A null handler makes onReceive run on the main thread; RECEIVER_EXPORTED lets senders
        // outside the app reach the receiver.
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter(systemAction), permission, null, ContextCompat.RECEIVER_EXPORTED,
        )
        onDispose { context.unregisterReceiver(receiver) }
    }
}
