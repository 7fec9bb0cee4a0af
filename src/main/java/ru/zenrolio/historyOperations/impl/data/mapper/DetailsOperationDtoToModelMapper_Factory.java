/*
 * Builds DetailsOperationDtoToModelMapper objects for Dagger; the mapper needs no dependencies, so
 * get() calls its no-argument constructor, creating a new mapper each time.
 */
package ru.zenrolio.historyOperations.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailsOperationDtoToModelMapper_Factory implements Factory<DetailsOperationDtoToModelMapper> {
  @Override
  public DetailsOperationDtoToModelMapper get() {
    return new DetailsOperationDtoToModelMapper();
  }

  public static DetailsOperationDtoToModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Holds the one factory create() returns; JVM class initialization builds it once, on first use,
   * even across threads.
   */
  public static final class InstanceHolder {
    public static final DetailsOperationDtoToModelMapper_Factory INSTANCE = new DetailsOperationDtoToModelMapper_Factory();
  }
}
