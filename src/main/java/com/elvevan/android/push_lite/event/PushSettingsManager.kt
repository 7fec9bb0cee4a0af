/*
 * The push component fills eventHandler in init, so the field is set before any call to
 * getLibEventHandler, which returns that injected instance.
 */
package com.elvevan.android.push_lite.event

import android.content.Context
import androidx.annotation.RestrictTo
import com.elvevan.android.push_lite.di.DaggerInjector
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class PushSettingsManager(context: Context) : SettingsManager {

  @Inject
  lateinit var eventHandler: EventHandler

  init {
    DaggerInjector.getOrCreatePushComponent(context).inject(this)
  }

  override fun getLibEventHandler(): EventHandler {
    return eventHandler
  }
}
