package ru.cylevik.chat.domain.feature

import io.reactivex.Observable
import io.reactivex.ObservableSource
import ru.cylevik.chat.presentation.model.rows.RatingRow

class ChatActorImplEffectObservable322(
    private val rate: Wish.ChangeRate
) : Function1<RatingRow, ObservableSource<out ChatEffect.RateChanged>> {

    override fun invoke(ratingRow: RatingRow): ObservableSource<out ChatEffect.RateChanged> {
        val rating = rate.rate
        val uuid = rate.uuid
        // Only the rating changes. The row id is kept, so RateChanged targets the same row.
        val updatedRatingRow = ratingRow.copy(
            data = ratingRow.data.copy(rating = rating)
        )
        return Observable.just(ChatEffect.RateChanged(ratingRow.id, updatedRatingRow))
    }
}
