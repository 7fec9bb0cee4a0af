/*
 * Dagger factory that, on every get, asks the Context from contextProvider for the clipboard
 * system service and casts it to ClipboardManager; the Kotlin cast throws if that service comes
 * back null.
 */
package ru.cylevik.chat.di

import android.content.ClipboardManager
import android.content.Context

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class ChatModule_ProvideClipboardManagerFactory(
  val module: ChatModule,
  val contextProvider: Provider<Context>
) : Factory<ClipboardManager> {

  override fun get(): ClipboardManager {
    return contextProvider.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
  }
}
