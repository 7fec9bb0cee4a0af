/*
 * Dagger factory for OverdueDtoToModelMapper, which needs no dependencies; create() hands out a
 * single shared factory, and each get() on it builds a new mapper.
 */
package ru.zenrolio.payments.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverdueDtoToModelMapper_Factory implements Factory<OverdueDtoToModelMapper> {
  @Override
  public OverdueDtoToModelMapper get() {
    return new OverdueDtoToModelMapper();
  }

  public static OverdueDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // The holder class defers creating the shared factory until create() first touches it.
  public static final class InstanceHolder {
    public static final OverdueDtoToModelMapper_Factory INSTANCE = new OverdueDtoToModelMapper_Factory();
  }
}
