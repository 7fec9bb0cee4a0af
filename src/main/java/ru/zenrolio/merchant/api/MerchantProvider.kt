package ru.zenrolio.merchant.api

interface MerchantProvider {

    /**
     * Callers must check the Result for failure before reading the merchant list.
     */
    suspend fun loadMerchants(): Result<List<AggregatorResponseData>>
}
