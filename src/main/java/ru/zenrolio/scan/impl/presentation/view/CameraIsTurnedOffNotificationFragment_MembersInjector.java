/*
 * Members injector for CameraIsTurnedOffNotificationFragment whose injectMembers does nothing, so
 * the fragment gets no field or method injection through it.
 */
package ru.zenrolio.scan.impl.presentation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CameraIsTurnedOffNotificationFragment_MembersInjector implements MembersInjector<CameraIsTurnedOffNotificationFragment> {
  @Override
  public void injectMembers(CameraIsTurnedOffNotificationFragment instance) {
  }
}
