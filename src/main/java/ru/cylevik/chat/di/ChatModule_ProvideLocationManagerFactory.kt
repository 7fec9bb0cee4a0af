/*
 * Looks up the platform LocationManager from the provided Context on every get() call.
 */
package ru.cylevik.chat.di

import android.content.Context
import android.location.LocationManager

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ChatModule_ProvideLocationManagerFactory(
  val module: ChatModule,
  val contextProvider: Provider<Context>
) : Factory<LocationManager> {

  override fun get(): LocationManager {
    val context = contextProvider.get()
    // "location" is the value of Context.LOCATION_SERVICE; a null system service makes the
    // non-null cast throw instead of returning null.
    return context.getSystemService("location") as LocationManager
  }
}
