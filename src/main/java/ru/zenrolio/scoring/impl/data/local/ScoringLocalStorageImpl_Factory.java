/*
 * Dagger Factory contract for ScoringLocalStorageImpl; it declares no Provider fields and no
 * create() method, so its get() takes nothing from the graph.
 */
package ru.zenrolio.scoring.impl.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ScoringLocalStorageImpl_Factory implements Factory<ScoringLocalStorageImpl> {
  @Override
  public ScoringLocalStorageImpl get() {
    throw null;
  }
}
