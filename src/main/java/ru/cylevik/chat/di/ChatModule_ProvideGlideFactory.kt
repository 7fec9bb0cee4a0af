/*
 * Supplies Glide's RequestManager. get() passes the provided Context to Glide.with, and the
 * returned manager follows the lifecycle Glide derives from that context, so an application
 * context gives an application-wide manager.
 */
package ru.cylevik.chat.di

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ChatModule_ProvideGlideFactory(
  val module: ChatModule,
  val contextProvider: Provider<Context>
) : Factory<RequestManager> {

  override fun get(): RequestManager {
    val context = contextProvider.get()
    return Glide.with(context)
  }
}
