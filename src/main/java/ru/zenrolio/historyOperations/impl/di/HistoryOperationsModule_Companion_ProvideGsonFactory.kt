/*
 * Supplies the Gson instance for the feature's JSON conversion.
 */
package ru.zenrolio.historyOperations.impl.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class HistoryOperationsModule_Companion_ProvideGsonFactory : Factory<Gson> {
  /**
   * Each call builds a fresh lenient Gson, which accepts loosely formed JSON such as unquoted
   * names or single-quoted strings.
   */
  override fun get(): Gson = GsonBuilder().setLenient().create()

  /**
   * The factory takes no inputs, so one shared object serves every request.
   */
  object InstanceHolder {
    @JvmField
    val instance: HistoryOperationsModule_Companion_ProvideGsonFactory =
        HistoryOperationsModule_Companion_ProvideGsonFactory()
  }
}
