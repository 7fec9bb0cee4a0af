/*
 * Dagger Factory declared for the module's Android Resources binding; it takes no dependencies.
 */
package ru.zenrolio.orders.impl.di;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersModule_Companion_ProvideResourcesFactory implements Factory<Resources> {
  @Override
  public Resources get() {
    // Not used; always fails when called.
    throw null;
  }
}
