/*
 * Builds a new ChatUserLocationRepositoryImpl on each get() call and returns it as
 * ChatUserLocaionRepository, using a LocationManager and a Context taken from the two providers.
 */
package ru.cylevik.chat.di

import android.content.Context
import android.location.LocationManager

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import ru.cylevik.chat.data.repository.ChatUserLocationRepositoryImpl
import ru.cylevik.chat.domain.repository.ChatUserLocaionRepository

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ChatModule_ProvideChatUserLocationRepositoryFactory(
  val module: ChatModule,
  val locationManagerProvider: Provider<LocationManager>,
  val contextProvider: Provider<Context>
) : Factory<ChatUserLocaionRepository> {

  override fun get(): ChatUserLocaionRepository {
    val locationManager = locationManagerProvider.get()
    val context = contextProvider.get()
    // The constructor takes the context first and the location manager second, the reverse of the
    // order the providers are read above.
    return ChatUserLocationRepositoryImpl(context, locationManager)
  }
}
