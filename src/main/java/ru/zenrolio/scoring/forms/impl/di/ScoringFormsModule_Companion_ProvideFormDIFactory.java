/*
 * Dagger Factory contract whose output type is FormDI; in DaggerScoringFormsComponent, the FormDI
 * is assembled on each inject() call with FormDI.Builder, theme colors and a card-details
 * provider.
 */
package ru.zenrolio.scoring.forms.impl.di;

import com.garbetix.form.di.FormDI;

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
public final class ScoringFormsModule_Companion_ProvideFormDIFactory implements Factory<FormDI> {
  @Override
  public FormDI get() {
    throw null;
  }
}
