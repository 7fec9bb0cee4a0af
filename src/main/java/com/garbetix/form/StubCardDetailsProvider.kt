/*
 * CardDetailsProvider with no data: card lookups fail with NotImplementedError through the Single,
 * and external cards come back empty.
 */
package com.garbetix.form

import com.garbetix.form.view.CardDetailsProvider
import io.reactivex.Single

class StubCardDetailsProvider : CardDetailsProvider {

    override fun getCardDetails(prefix: String): Single<CardDetailsProvider.CardDetails> {
        return Single.error(NotImplementedError())
    }

    override fun getExternalCards(): Single<List<CardDetailsProvider.ExternalCardDetails>> {
        return Single.just(emptyList())
    }
}
