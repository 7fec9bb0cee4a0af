/*
 * Members-injector contract for ScoringFormsFragment; the fragment's formDI, navigationDelegate,
 * formProvider and metricProvider fields are assigned directly by
 * DaggerScoringFormsComponent.inject().
 */
package ru.zenrolio.scoring.forms.impl.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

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
public final class ScoringFormsFragment_MembersInjector implements MembersInjector<ScoringFormsFragment> {
  @Override
  public void injectMembers(ScoringFormsFragment instance) {
    throw null;
  }
}
