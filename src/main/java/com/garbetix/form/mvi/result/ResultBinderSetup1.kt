package com.garbetix.form.mvi.result

import com.garbetix.form.ResultUiEvent
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.toWish

/**
 * Holds no state, so this single object serves every binding.
 */
internal object ResultBinderSetup1 : (ResultUiEvent) -> FormFeature.Wish {
    override fun invoke(it: ResultUiEvent) = it.toWish()
}
