/*
 * Declares an empty ScoringStartPageSkipValue class that has no members.
 */
package ru.zenrolio.scoring.api

class ScoringStartPageSkipValue
