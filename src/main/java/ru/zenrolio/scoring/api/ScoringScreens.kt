/*
 * Declares an empty ScoringScreens class that has no members.
 */
package ru.zenrolio.scoring.api

class ScoringScreens
