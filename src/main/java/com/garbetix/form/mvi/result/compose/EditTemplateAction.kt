package com.garbetix.form.mvi.result.compose

import androidx.compose.runtime.State
import com.garbetix.form.ResultViewModel2
import com.garbetix.form.providers.TemplateProvider

private class EditTemplateAction(
    private val templateProvider: TemplateProvider,
    private val viewModel: State<ResultViewModel2>
) : () -> Unit {

    override fun invoke() {
        // The state is read at click time; a null templateId makes the click do nothing.
        viewModel.value.templateId?.let(templateProvider::editTemplate)
    }
}
