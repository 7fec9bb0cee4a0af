/*
 * Builds the result screen's view model from each feature state, using the resources held by the
 * outer binder.
 */
package com.garbetix.form.mvi.result

import com.garbetix.form.ResultViewModel2
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.toResultUiModel

internal class ResultBinderSetup2(val outer: ResultBinder) : (FormFeature.State) -> ResultViewModel2? {
    override fun invoke(p1: FormFeature.State) = p1.toResultUiModel(outer.resources)
}
