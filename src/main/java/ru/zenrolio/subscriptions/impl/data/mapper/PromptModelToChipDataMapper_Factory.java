/*
 * Supplies PromptModelToChipDataMapper instances to Dagger: get() constructs a new mapper each
 * call, and create() returns one shared factory from InstanceHolder.
 */
package ru.zenrolio.subscriptions.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromptModelToChipDataMapper_Factory implements Factory<PromptModelToChipDataMapper> {
  @Override
  public PromptModelToChipDataMapper get() {
    // The mapper's constructor takes no arguments, so nothing is pulled from the graph.
    return new PromptModelToChipDataMapper();
  }

  public static PromptModelToChipDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final PromptModelToChipDataMapper_Factory INSTANCE = new PromptModelToChipDataMapper_Factory();
  }
}
