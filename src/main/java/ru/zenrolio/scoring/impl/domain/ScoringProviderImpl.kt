/*
 * Implementation of ScoringProvider that adds no members of its own.
 */
package ru.zenrolio.scoring.impl.domain

import ru.zenrolio.scoring.api.ScoringProvider

class ScoringProviderImpl : ScoringProvider
