/*
 * Dagger Factory that supplies RepositoryTimeManager by constructing a new
 * RepositoryTimeManagerImpl on every get(). One factory object is shared through the holder, and
 * DaggerOrdersComponent wraps that object in DoubleCheck, so the repository of a component sees a
 * single time manager.
 */
package ru.zenrolio.orders.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.repository.core.RepositoryTimeManager;
import ru.zenrolio.repository.core.RepositoryTimeManagerImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrdersModule_Companion_ProvideRepositoryTimeManagerFactory implements Factory<RepositoryTimeManager> {
  @Override
  public RepositoryTimeManager get() {
    // Returns a new instance on each call; any sharing comes from the DoubleCheck wrapper, not
    // from here.
    return new RepositoryTimeManagerImpl();
  }

  // Shared factory created on first access; the component reads it directly, as the class offers
  // no create().
  public static final class InstanceHolder {
    public static final OrdersModule_Companion_ProvideRepositoryTimeManagerFactory INSTANCE = new OrdersModule_Companion_ProvideRepositoryTimeManagerFactory();
  }
}
