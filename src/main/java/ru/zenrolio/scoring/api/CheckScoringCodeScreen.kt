/*
 * Declares an empty CheckScoringCodeScreen class that has no members.
 */
package ru.zenrolio.scoring.api

class CheckScoringCodeScreen
