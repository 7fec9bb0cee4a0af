/*
 * Provides DescriptionDtoToModel mappers. get() builds a new mapper on every call with no
 * arguments. The nested holder keeps a single factory that is created lazily on first access.
 */
package ru.zenrolio.merchant.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Builds DescriptionDtoToModel, in the generated form; stateless, so one factory is shared. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DescriptionDtoToModel_Factory implements Factory<DescriptionDtoToModel> {
  @Override
  public DescriptionDtoToModel get() {
    // Every call returns a new mapper, so callers never share one through this factory.
    return new DescriptionDtoToModel();
  }

  /**
   * The holder class is loaded only when INSTANCE is first read. The JVM's class initialisation
   * then ensures the factory is built once, even if several threads ask at the same time.
   */
  public static final class InstanceHolder {
    public static final DescriptionDtoToModel_Factory INSTANCE = new DescriptionDtoToModel_Factory();
  }
}
