/*
 * Supplies ScoringFormsProviderImpl through Dagger's Factory interface: each get() constructs a
 * new instance, while create() returns one shared factory kept in InstanceHolder, which the JVM
 * initializes on first access. Caching per component comes from the DoubleCheck wrapper in
 * DaggerScoringFormsComponent.
 */
package ru.zenrolio.scoring.forms.impl.domain;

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
public final class ScoringFormsProviderImpl_Factory implements Factory<ScoringFormsProviderImpl> {
  @Override
  public ScoringFormsProviderImpl get() {
    return new ScoringFormsProviderImpl();
  }

  public static ScoringFormsProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final ScoringFormsProviderImpl_Factory INSTANCE = new ScoringFormsProviderImpl_Factory();
  }
}
