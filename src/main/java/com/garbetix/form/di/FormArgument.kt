/*
 * Holds one form session's inputs; only requestType is required, results show by default and
 * StartPage.List opens first.
 */
package com.garbetix.form.di

import java.math.BigDecimal

data class FormArgument(
    val requestType: String,
    val params: AdditionalParams = AdditionalParams(),
    val identifiers: Map<String, String> = emptyMap(),
    val availableTypes: List<String> = emptyList(),
    val creditMinLimit: BigDecimal? = null,
    val showResult: Boolean = true,
    val startPage: StartPage = StartPage.List,
)
