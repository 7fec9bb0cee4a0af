/*
 * Dagger Factory contract for android Resources with no dependency providers; the
 * DaggerMerchantComponent constructor does not assign a provider from this factory.
 */
package ru.zenrolio.merchant.impl.di;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantModule_Companion_ProvideResourcesFactory implements Factory<Resources> {
  @Override
  public Resources get() {
    throw null;
  }
}
