/*
 * Supplies the Resources of the provided Context by reading context.resources on each get(), so
 * the result follows whatever Context the provider returns at that moment.
 */
package ru.cylevik.chat.di

import android.content.Context
import android.content.res.Resources

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ChatModule_ProvideResourceFactory(
  val module: ChatModule,
  val contextProvider: Provider<Context>
) : Factory<Resources> {

  override fun get(): Resources {
    val context = contextProvider.get()
    return context.resources
  }
}
