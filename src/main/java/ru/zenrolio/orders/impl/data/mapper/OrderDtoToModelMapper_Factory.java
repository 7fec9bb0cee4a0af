/*
 * Dagger Factory that builds an OrderDtoToModelMapper from a transactions mapper and an amount
 * mapper. Both providers are the other factories' shared holder instances, set in the constructor.
 * Each get() yields a new mapper with newly built sub-mappers.
 */
package ru.zenrolio.orders.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDtoToModelMapper_Factory implements Factory<OrderDtoToModelMapper> {
  public final Provider<TransactionsDtoToModelMapper> transactionsDtoToModelMapperProvider;

  public final Provider<AmountDtoToModelMapper> amountDtoToModelMapperProvider;

  public OrderDtoToModelMapper_Factory() {
    this.transactionsDtoToModelMapperProvider = TransactionsDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
    this.amountDtoToModelMapperProvider = AmountDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public OrderDtoToModelMapper get() {
    // Transactions comes before amount, matching the mapper's constructor.
    return new OrderDtoToModelMapper(transactionsDtoToModelMapperProvider.get(), amountDtoToModelMapperProvider.get());
  }
}
