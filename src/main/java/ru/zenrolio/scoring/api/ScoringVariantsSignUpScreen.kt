/*
 * Declares an empty ScoringVariantsSignUpScreen class that has no members.
 */
package ru.zenrolio.scoring.api

class ScoringVariantsSignUpScreen
