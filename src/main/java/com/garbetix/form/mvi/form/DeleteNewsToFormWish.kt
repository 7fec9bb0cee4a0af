/*
 * Turns delete-feature news into form wishes: a finished deletion either closes with a popup or
 * shows the result screen, passing the message on.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.mvi.delete.DeleteFeature

internal class DeleteNewsToFormWish(private val binder: FormBinder) :
        (DeleteFeature.News) -> FormFeature.Wish? {

    override fun invoke(news: DeleteFeature.News): FormFeature.Wish? =
        when (news) {
            is DeleteFeature.News.CloseAndPopupNews -> {
                FormFeature.Wish.CloseAndPopupAfterDelete(news.message)
            }
            is DeleteFeature.News.ResultScreenNews -> {
                FormFeature.Wish.ResultScreenAfterDelete(news.message)
            }
            is DeleteFeature.News.ErrorNews -> {
                // Errors give null, so no wish reaches the form.
                null
            }
        }
}
