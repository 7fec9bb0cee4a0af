/*
 * Meets Dagger's injector contract with an empty injectMembers, so calling it leaves every field
 * of the fragment as it was.
 */
package ru.zenrolio.more.impl.presentation.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for {@link SettingsFragment}
 */
@QualifierMetadata
@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  @Override
  public void injectMembers(SettingsFragment instance) {
  }
}
