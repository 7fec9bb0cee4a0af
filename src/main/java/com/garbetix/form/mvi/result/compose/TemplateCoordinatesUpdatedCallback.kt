package com.garbetix.form.mvi.result.compose

import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import com.garbetix.form.ResultViewModel2

private class TemplateCoordinatesUpdatedCallback(
    private val postScreen: (LayoutCoordinates) -> Unit,
    private val viewModel: State<ResultViewModel2>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(templatesCoordinates: LayoutCoordinates) {
        // isRepeatable is read on every layout update, so coordinates are posted only while it is true.
        if (viewModel.value.isRepeatable) {
            postScreen(templatesCoordinates)
        }
    }
}
