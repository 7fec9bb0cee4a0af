/*
 * Provides MerchantDetailsDtoToModelMapper instances, each with the whole tree of part mappers it
 * depends on. The part mappers take no providers, so get() builds everything directly.
 */
package ru.zenrolio.merchant.impl.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Builds MerchantDetailsDtoToModelMapper with its stateless part mappers, in the generated form. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantDetailsDtoToModelMapper_Factory implements Factory<MerchantDetailsDtoToModelMapper> {
  @Override
  public MerchantDetailsDtoToModelMapper get() {
    // Every call builds a fresh tree. The banner mapper receives a bottom-sheet mapper, which
    // itself holds the button and description-block mappers, plus a subscription info mapper. The
    // tips mapper wraps a DescriptionDtoToModel.
    return new MerchantDetailsDtoToModelMapper(
        new PlacementDtoToModelMapper(),
        new TipsDtoToModelMapper(new DescriptionDtoToModel()),
        new SubscriptionPartsButtonMerchantDtoToModelMapper(),
        new MerchantSubscriptionBannerDtoToModelMapper(
            new SubscriptionBottomSheetDtoToModelMapper(
                new SubscriptionButtonDtoToModelMapper(), new SubscriptionDescriptionBlockDtoToModelMapper()),
            new SubscriptionInfoDtoToModelMapper()));
  }
}
