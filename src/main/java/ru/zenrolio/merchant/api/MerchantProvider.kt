package ru.zenrolio.merchant.api

interface MerchantProvider {

    /**
     * Loads the first page of merchants into the local store; callers check the Result for failure.
     */
    suspend fun loadMerchants(): Result<Unit>
}
