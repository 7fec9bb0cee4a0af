package com.garbetix.form.mvi.result.compose

import androidx.compose.runtime.State
import com.garbetix.form.ResultViewModel2
import com.garbetix.form.providers.TemplateProvider

private class CreateTemplateAction(
    private val templateProvider: TemplateProvider,
    private val viewModel: State<ResultViewModel2>
) : () -> Unit {

    override fun invoke() {
        // The state is read at click time; a null uuid makes the click do nothing.
        viewModel.value.uuid?.let(templateProvider::createTemplate)
    }
}
