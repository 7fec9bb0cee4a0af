/*
 * Declares an empty ScoringProviderFactory class that has no members.
 */
package ru.zenrolio.scoring.api

class ScoringProviderFactory
