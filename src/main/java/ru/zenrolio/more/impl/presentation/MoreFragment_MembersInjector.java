/*
 * Dagger members injector for MoreFragment whose injectMembers does nothing, so no field of the
 * fragment is set through it.
 */
package ru.zenrolio.more.impl.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  @Override
  public void injectMembers(MoreFragment instance) {
  }
}
