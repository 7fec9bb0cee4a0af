/*
 * Forwards push events to a notifier it fetches from the push component. Showing a message calls
 * notify, and hiding one by ID calls cancel. The class is open, so subclasses can replace either
 * behaviour.
 */
package com.elvevan.android.push_lite.event

import android.content.Context
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.notification.creator.NewPushMessageNotifier
import com.elvevan.android.push_lite.notification.entity.PushNotification

open class EventHandler(context: Context) {

  /**
   * This lookup runs at construction, so creating a handler gets or creates the push component.
   */
  private var messageNotifier: NewPushMessageNotifier = DaggerInjector.getOrCreatePushComponent(context).newPushMessageNotifier()

  open fun onNewPushMessage(message: PushNotification) {
    messageNotifier.notify(message)
  }

  open fun onHidePushMessageByAction(messageId: String) {
    messageNotifier.cancel(messageId)
  }

}
