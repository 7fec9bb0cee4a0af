/*
 * Dagger factory that builds an AdvicesDtoToModelMapper, feeding it a TipsDtoToModelMapper
 * produced by the supplied TipsDtoToModelMapper_Factory each time get() runs.
 */
package ru.zenrolio.payments.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvicesDtoToModelMapper_Factory implements Factory<AdvicesDtoToModelMapper> {
  public final Provider<TipsDtoToModelMapper> tipsDtoToModelMapperProvider;

  // The parameter is typed as the concrete factory but stored as a Provider, which works because a
  // Dagger Factory is a Provider.
  public AdvicesDtoToModelMapper_Factory(
      TipsDtoToModelMapper_Factory tipsDtoToModelMapperProvider) {
    this.tipsDtoToModelMapperProvider = tipsDtoToModelMapperProvider;
  }

  @Override
  public AdvicesDtoToModelMapper get() {
    return new AdvicesDtoToModelMapper(tipsDtoToModelMapperProvider.get());
  }
}
