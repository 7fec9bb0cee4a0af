/*
 * Dagger factory for the RepositoryTimeManager binding. get() takes no inputs and builds a new
 * RepositoryTimeManagerImpl on every call, so one shared INSTANCE of the factory can serve all
 * users. Any single-instance guarantee comes from the DoubleCheck wrapper in the component.
 */
package ru.zenrolio.payments.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.repository.core.RepositoryTimeManager;
import ru.zenrolio.repository.core.RepositoryTimeManagerImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentsRepositoryModule_Companion_ProvideRepositoryTimeManagerFactory implements Factory<RepositoryTimeManager> {
  @Override
  public final RepositoryTimeManager get() {
    return new RepositoryTimeManagerImpl();
  }

  public static final class InstanceHolder {
    public static final PaymentsRepositoryModule_Companion_ProvideRepositoryTimeManagerFactory INSTANCE = new PaymentsRepositoryModule_Companion_ProvideRepositoryTimeManagerFactory();
  }
}
