/*
 * Turns scan-feature news into form wishes: a scan result fills the form fields, and a scan error
 * yields null, so no wish is sent.
 */
package com.garbetix.form.mvi.form

import com.garbetix.form.mvi.scan.ScanFeature

internal class ScanNewsToFormWish(private val binder: FormBinder) :
    (ScanFeature.News) -> FormFeature.Wish? {

    override operator fun invoke(news: ScanFeature.News): FormFeature.Wish? =
        when (news) {
            is ScanFeature.News.SetScanResultNews ->
                FormFeature.Wish.SetFieldsValue(news.fields)
            is ScanFeature.News.ErrorNews -> null
        }
}
