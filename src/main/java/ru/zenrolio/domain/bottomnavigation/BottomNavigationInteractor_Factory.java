/*
 * Builds BottomNavigationInteractor objects for Dagger; create() returns one shared stateless
 * factory, while each get() constructs a new interactor.
 */
package ru.zenrolio.domain.bottomnavigation;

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
    "KotlinInternalInJava"
})
public final class BottomNavigationInteractor_Factory implements Factory<BottomNavigationInteractor> {
  @Override
  public BottomNavigationInteractor get() {
    return new BottomNavigationInteractor();
  }

  public static BottomNavigationInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Holder class idiom: INSTANCE is created when InstanceHolder is first used, and JVM class
  // initialization makes that happen once even across threads.
  public static final class InstanceHolder {
    @SuppressWarnings("KotlinInternal")
    public static final BottomNavigationInteractor_Factory INSTANCE = new BottomNavigationInteractor_Factory();
  }
}
