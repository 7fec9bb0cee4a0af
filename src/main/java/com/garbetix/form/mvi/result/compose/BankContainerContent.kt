/*
 * Holds a bank card's title, destination details, destination, purpose and modifier, and exposes
 * them as a @Composable () -> Unit whose invocation passes them unchanged to renderInfoCard.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class BankContainerContent(
    private val bankTitle: String,
    private val bankDestinationDetails: String,
    private val bankDestination: String,
    private val purpose: String,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        renderInfoCard(
            bankTitle = bankTitle,
            bankDestinationDetails = bankDestinationDetails,
            bankDestination = bankDestination,
            purpose = purpose,
            modifier = modifier
        )
    }
}
