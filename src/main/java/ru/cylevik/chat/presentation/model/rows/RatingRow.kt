/*
 * A chat row that shows a rating question, holding its texts, scale, value range, hide delay,
 * chosen rating and image type in Data. A Data value is turned into a row with toRow.
 */
package ru.cylevik.chat.presentation.model.rows

data class RatingRow(
    override val id: String,
    val data: Data
) : ChatRow(id) {
    data class Data(
        val sendingId: String,
        val questionId: String,
        val text: String,
        val comment: String?,
        val ratedText: String,
        val scale: String,
        val minValue: Int,
        val maxValue: Int,
        val hideAfter: Long,
        val rating: Int,
        val messageId: String,
        val rateImageType: Int?
    ) {
        /**
         * Builds Data for a question not yet answered: comment starts as null and rating as 0.
         */
        constructor(
            sendingId: String,
            questionId: String,
            text: String,
            ratedText: String,
            scale: String,
            minValue: Int,
            maxValue: Int,
            hideAfter: Long,
            messageId: String,
            rateImageType: Int?
        ) : this(sendingId, questionId, text, null, ratedText, scale, minValue, maxValue, hideAfter, 0, messageId, rateImageType)

        /**
         * Wraps this Data in a RatingRow with the given id.
         */
        fun toRow(id: String): RatingRow =
            RatingRow(id, this)
    }
}
