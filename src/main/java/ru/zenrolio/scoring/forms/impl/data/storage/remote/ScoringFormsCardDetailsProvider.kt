/*
 * Bridges the suspending ScoringFormsCoroutinesApi to the RxJava Singles that CardDetailsProvider
 * expects. rxSingle starts each block as a coroutine only when the Single is subscribed, emits the
 * block's return value and turns a thrown exception into an error.
 */
package ru.zenrolio.scoring.forms.impl.data.storage.remote

import com.garbetix.form.view.CardDetailsProvider
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * Card details for the form's card fields from the backend: the bank and payment system icons of a
 * card number's first six digits, and the cards the customer linked.
 */
class ScoringFormsCardDetailsProvider(private val api: ScoringFormsCoroutinesApi) : CardDetailsProvider {

    /**
     * The prefix goes to the server as given, with no length check here.
     */
    override fun getCardDetails(prefix: String): Single<CardDetailsProvider.CardDetails> = rxSingle {
        api.fetchCardBin(prefix).let { CardDetailsProvider.CardDetails(it.bankIconUrl, it.paymentSystemIconUrl) }
    }

    override fun getExternalCards(): Single<List<CardDetailsProvider.ExternalCardDetails>> = rxSingle {
        api.fetchLinkedCards().map { card ->
            val pan = card.pan.orEmpty()
            // The other nulls also become empty strings, except bankIconUrl, which stays nullable;
            // paymentSystemIcon is always null and hidden always false.
            CardDetailsProvider.ExternalCardDetails(
                cardId = card.id.orEmpty(),
                bankName = card.bankName.orEmpty(),
                bankIconUrl = card.bankIconUrl,
                paymentSystemIcon = null,
                paymentSystemName = card.paymentSystem.orEmpty(),
                prefix = pan.take(6),
                suffix = pan.takeLast(4),
                expired = card.expired.orEmpty(),
                hidden = false
            )
        }
    }
}
