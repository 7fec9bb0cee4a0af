/*
 * Fulfils Dagger's member-injection contract for InfoTipsFragment; injectMembers does nothing, so
 * calling it leaves the fragment unchanged.
 */
package ru.zenrolio.info.impl.presentation.infoTips;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class InfoTipsFragment_MembersInjector implements MembersInjector<InfoTipsFragment> {
  @Override
  public void injectMembers(InfoTipsFragment instance) {
  }
}
