/*
 * Handles a launch from a push notification: it reads the PushAction under the "action" extra,
 * passes it with the configured permissions prefix to PushBroadcastReceiver.hideMessage, and
 * finishes at once, both on first launch and on a new intent.
 */
package com.elvevan.android.push_lite

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.repo.config.Configuration

import javax.inject.Inject

class NotificationHandlingActivity : Activity() {

    @Inject
    lateinit var configuration: Configuration

    private fun processIntent() {
        // When the extras or the action are missing, nothing is hidden and no error is raised.
        intent?.extras?.getParcelable<PushAction>("action")?.also {
            PushBroadcastReceiver.hideMessage(applicationContext, configuration.permissionsPrefix, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before processIntent, because processIntent reads the lateinit
        // configuration.
        DaggerInjector.getOrCreateLibComponent(this).inject(this)
        processIntent()
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processIntent()
        finish()
    }
}
