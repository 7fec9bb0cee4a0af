/*
 * Creates the Gson instance for the graph, with a custom deserializer registered for NetworkError
 * and lenient parsing switched on.
 */
package ru.zenrolio.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import ru.zenrolio.network.core.NetworkError
import ru.zenrolio.network.core.NetworkErrorDeserializer

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideGsonFactory(
  val module: NetworkModule
) : Factory<Gson> {
  override fun `get`(): Gson {
    // Lenient mode accepts some malformed JSON instead of throwing, and every NetworkError read
    // goes through NetworkErrorDeserializer.
    return GsonBuilder().registerTypeAdapter(NetworkError::class.java, NetworkErrorDeserializer())
        .setLenient().create()
  }
}
