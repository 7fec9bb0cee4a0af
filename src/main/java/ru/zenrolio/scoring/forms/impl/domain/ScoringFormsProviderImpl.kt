/*
 * Empty internal implementation of ScoringFormsProvider, visible only within its Kotlin module.
 */
package ru.zenrolio.scoring.forms.impl.domain

import ru.zenrolio.scoring.forms.api.ScoringFormsProvider

internal class ScoringFormsProviderImpl : ScoringFormsProvider
