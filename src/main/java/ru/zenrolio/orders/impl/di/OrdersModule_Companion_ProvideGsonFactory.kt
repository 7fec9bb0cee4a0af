/*
 * Supplies a Gson built in lenient mode, which accepts JSON that strict parsing would reject.
 * InstanceHolder holds one shared factory, while each get call still builds a new Gson.
 */
package ru.zenrolio.orders.impl.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class OrdersModule_Companion_ProvideGsonFactory : Factory<Gson> {
  override fun `get`(): Gson {
    return GsonBuilder().setLenient().create()
  }

  internal object InstanceHolder {
    internal val INSTANCE: OrdersModule_Companion_ProvideGsonFactory =
        OrdersModule_Companion_ProvideGsonFactory()
  }
}
