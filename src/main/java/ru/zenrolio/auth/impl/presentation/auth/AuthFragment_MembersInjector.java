/*
 * Lets Dagger fill in an already constructed AuthFragment by writing its view model factory
 * straight into the fragment's field.
 */
package ru.zenrolio.auth.impl.presentation.auth;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets AuthFragment's one injected member, its view model factory.
 */
@DaggerGenerated
@QualifierMetadata
public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  /**
   * Called again each time injectMembers runs, so each injected fragment gets whatever this
   * provider returns at that moment.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // Direct field access requires viewModelFactory to be visible within this package; any earlier
    // value is overwritten.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
