/*
 * Dagger Factory that assembles an OrderDetailsDtoToModelMapper from transactions, amount, refunds
 * and schedule mappers. The no-argument constructor fixes all four sources to the other mapper
 * factories' shared holder instances, so nothing is supplied from outside. Each get() asks every
 * provider again, and since those factories construct new mappers, each details mapper receives
 * its own four sub-mappers.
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
public final class OrderDetailsDtoToModelMapper_Factory implements Factory<OrderDetailsDtoToModelMapper> {
  // Set once in the constructor and read on every get().
  public final Provider<TransactionsDtoToModelMapper> transactionsDtoToModelMapperProvider;

  public final Provider<AmountDtoToModelMapper> amountDtoToModelMapperProvider;

  public final Provider<RefundsOrderDtoToModelMapper> refundsOrderDtoToModelMapperProvider;

  public final Provider<ScheduleOrderDtoToModelMapper> scheduleOrderDtoToModelMapperProvider;

  // Reading the holders' static fields creates those shared factories on first use.
  public OrderDetailsDtoToModelMapper_Factory() {
    this.transactionsDtoToModelMapperProvider = TransactionsDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
    this.amountDtoToModelMapperProvider = AmountDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
    this.refundsOrderDtoToModelMapperProvider = RefundsOrderDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
    this.scheduleOrderDtoToModelMapperProvider = ScheduleOrderDtoToModelMapper_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public OrderDetailsDtoToModelMapper get() {
    // Argument order must follow the mapper's constructor: transactions, amount, refunds,
    // schedule.
    return new OrderDetailsDtoToModelMapper(transactionsDtoToModelMapperProvider.get(), amountDtoToModelMapperProvider.get(), refundsOrderDtoToModelMapperProvider.get(), scheduleOrderDtoToModelMapperProvider.get());
  }
}
